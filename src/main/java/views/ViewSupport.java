package views;

import android.view.View;

import ui.Overlay;

public final class ViewSupport {
    // Keeps the overlay with the view (its tag) and shows the view.
    public static void attach(View view, Overlay overlay) {
        view.setTag(overlay);
        view.setVisibility(View.VISIBLE);
    }
}

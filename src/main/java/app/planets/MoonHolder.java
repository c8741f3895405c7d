/*
 * Row holder for PlanetAdapter's viewType 1. It holds the moon's name, type, size and mass views
 * and the container that takes the row's click listener.
 */
package app.planets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.BaseHolder;

public final class MoonHolder extends BaseHolder {
    public LinearLayout container;
    public TextView massView;
    public TextView nameView;
    public TextView sizeView;
    public TextView typeView;

    public MoonHolder(View view) {
        super(view);
    }
}

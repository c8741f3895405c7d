// Stand-in for AndroidX Toolbar: the platform toolbar (title, up button, options menu) with the menu host and item listener of the AndroidX one.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentMenuProvider;

import java.util.concurrent.CopyOnWriteArrayList;

import widget.ToolbarItemListener;

public class Toolbar extends android.widget.Toolbar {
    // Menu providers asked first about a chosen item.
    public final MenuHostHelper menuHostHelper = new MenuHostHelper();
    // Asked when no provider handles the item.
    public ToolbarItemListener onMenuItemClickListener;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class MenuHostHelper {
        public final CopyOnWriteArrayList<FragmentMenuProvider> menuProviders = new CopyOnWriteArrayList<>();
    }
}

// Stand-in for AndroidX ActionMenuView: the menu view whose item choices go to its item listener.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import image.callback.ImageLoadCallback;

import menu.MenuCallback;
import menu.MenuTree;

import widget.ActionItemListener;

public class ActionMenuView extends LinearLayout {
    /** Told when the menu opens. */
    public MenuCallback y;
    /** Receives chosen items. */
    public ActionItemListener D;
    private MenuTree menu;

    public ActionMenuView(Context context) {
        super(context);
    }

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuTree getMenu() {
        if (menu == null) {
            menu = new MenuTree(getContext());
            menu.callback = new ImageLoadCallback(this, 0);
        }
        return menu;
    }
}

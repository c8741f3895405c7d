// Stand-in for AndroidX ActionMenuView: the menu view whose item choices go to its item listener.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import menu.MenuCallback;

import widget.ActionItemListener;

public class ActionMenuView extends LinearLayout {
    // Told when the menu opens.
    public MenuCallback y;
    // Receives chosen items.
    public ActionItemListener onMenuItemClickListener;

    public ActionMenuView(Context context) {
        super(context);
    }

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

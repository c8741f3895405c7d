// Stand-in for AppCompat's ToolbarActionBar: the toolbar's menu, filled by the window callback.
package appbar;

import android.content.Context;
import android.view.Menu;
import android.view.Window;

import menu.PanelMenu;

public class ToolbarBar {
    public final Window.Callback windowCallback;
    private final PanelMenu menu;

    public ToolbarBar(Context context, Window.Callback windowCallback) {
        this.windowCallback = windowCallback;
        this.menu = new PanelMenu(context);
    }

    public Menu getMenu() {
        return menu;
    }
}

// Stand-in for AppCompat's MenuItemHoverListener.
package widget;

import android.view.MenuItem;

import menu.MenuItemModel;
import menu.MenuTree;

public interface ItemHoverListener {
    void scheduleMenuShow(MenuTree menu, MenuItemModel item);

    void cancelPending(MenuTree menu, MenuItem item);
}

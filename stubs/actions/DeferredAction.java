// Stand-in for AppCompat's cascading-menu hover runnable: after a hover delay, closes the next shown menu and opens the item's submenu.
package actions;

import menu.MenuItemModel;
import menu.MenuTree;
import menu.PopupEntry;

public class DeferredAction implements Runnable {
    public final Object owner;
    public final PopupEntry next;
    public final MenuItemModel item;
    public final MenuTree menu;
    public final int kind;

    public DeferredAction(Object owner, PopupEntry next, MenuItemModel item, MenuTree menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item);
        }
    }
}

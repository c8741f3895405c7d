// Stand-in for AppCompat's MenuBuilder: an ordered menu whose chosen items go to its callback.
package menu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.ArrayList;
import java.util.List;

import widget.ActionPresenter;

public class MenuTree implements Menu {
    public final Context context;
    public final ArrayList<MenuItemModel> items = new ArrayList<>();
    public final ArrayList<ActionPresenter> presenters = new ArrayList<>();
    public MenuCallback callback;
    boolean qwerty;

    public MenuTree(Context context) {
        this.context = context;
    }

    public MenuTree getRoot() {
        return this;
    }

    // Tells every presenter showing this menu that it closed.
    public void close(boolean allMenusAreClosing) {
        for (ActionPresenter presenter : new ArrayList<>(presenters)) {
            presenter.onCloseMenu(this, allMenusAreClosing);
        }
    }

    boolean dispatch(MenuTree menu, MenuItem item) {
        return callback != null && callback.dispatchMenuItem(menu, item);
    }

    // Runs an item; a submenu is offered to the presenters' callbacks, anything else closes the menu.
    public boolean performItemAction(MenuItem item) {
        MenuItemModel model = (MenuItemModel) item;
        if (model == null || !model.isEnabled()) {
            return false;
        }
        boolean done = model.invoke();
        // MenuBuilder first calls close(false) before offering a submenu, unless
        // FLAG_KEEP_OPEN_ON_SUBMENU_OPENED is set; this stub leaves the menu open unless nothing
        // takes the submenu.
        if (model.hasSubMenu()) {
            for (ActionPresenter presenter : presenters) {
                if (presenter.callback != null) {
                    done |= presenter.callback.collapseItem(model.sub);
                }
            }
            if (!done) {
                close(true);
            }
        } else {
            close(true);
        }
        return done;
    }

    @Override
    public MenuItem add(CharSequence title) {
        return add(0, 0, 0, title);
    }

    @Override
    public MenuItem add(int titleRes) {
        return add(0, 0, 0, titleRes);
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, int titleRes) {
        return add(groupId, itemId, order, context.getString(titleRes));
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        MenuItemModel item = new MenuItemModel(this, groupId, itemId, order, title);
        int at = 0;
        // MenuBuilder sorts by the order after mapping its category bits, but this stub compares
        // raw order values.
        while (at < items.size() && items.get(at).order <= order) {
            at++;
        }
        items.add(at, item);
        return item;
    }

    @Override
    public SubMenu addSubMenu(CharSequence title) {
        return addSubMenu(0, 0, 0, title);
    }

    @Override
    public SubMenu addSubMenu(int titleRes) {
        return addSubMenu(0, 0, 0, titleRes);
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
        return addSubMenu(groupId, itemId, order, context.getString(titleRes));
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        MenuItemModel item = (MenuItemModel) add(groupId, itemId, order, title);
        item.sub = new NestedMenu(context, this, item);
        return item.sub;
    }

    // Adds one item per activity that handles the intent, as the platform menus do.
    @Override
    public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> found = pm.queryIntentActivityOptions(caller, specifics, intent, 0);
        if ((flags & FLAG_APPEND_TO_GROUP) == 0) {
            removeGroup(groupId);
        }
        for (ResolveInfo info : found) {
            Intent target = new Intent(info.specificIndex < 0 ? intent : specifics[info.specificIndex]);
            target.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            MenuItem item = add(groupId, itemId, order, info.loadLabel(pm)).setIcon(info.loadIcon(pm)).setIntent(target);
            if (outSpecificItems != null && info.specificIndex >= 0) {
                outSpecificItems[info.specificIndex] = item;
            }
        }
        return found.size();
    }

    @Override
    public void removeItem(int id) {
        // MenuBuilder removes only the first item with this id, but this stub removes every item
        // that has it.
        items.removeIf(item -> item.id == id);
    }

    @Override
    public void removeGroup(int groupId) {
        items.removeIf(item -> item.group == groupId);
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
        for (MenuItemModel item : items) {
            if (item.group == group) {
                item.setCheckable(checkable);
                item.exclusive = exclusive;
            }
        }
    }

    @Override
    public void setGroupVisible(int group, boolean visible) {
        for (MenuItemModel item : items) {
            if (item.group == group) {
                item.setVisible(visible);
            }
        }
    }

    @Override
    public void setGroupEnabled(int group, boolean enabled) {
        for (MenuItemModel item : items) {
            if (item.group == group) {
                item.setEnabled(enabled);
            }
        }
    }

    @Override
    public boolean hasVisibleItems() {
        return items.stream().anyMatch(MenuItemModel::isVisible);
    }

    @Override
    public MenuItem findItem(int id) {
        for (MenuItemModel item : items) {
            if (item.id == id) {
                return item;
            }
            MenuItem inner = item.sub == null ? null : item.sub.findItem(id);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public MenuItem getItem(int index) {
        return items.get(index);
    }

    @Override
    public void close() {
        close(true);
    }

    /**
     * MenuBuilder also matches on the key code and searches submenus, but this stub reads only the
     * event's character and looks only at top-level items.
     */
    MenuItemModel shortcutItem(KeyEvent event) {
        char key = Character.toLowerCase((char) event.getUnicodeChar());
        for (MenuItemModel item : items) {
            char shortcut = qwerty ? item.getAlphabeticShortcut() : item.getNumericShortcut();
            if (key != 0 && item.isEnabled() && Character.toLowerCase(shortcut) == key) {
                return item;
            }
        }
        return null;
    }

    @Override
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        // The flags are ignored here; MenuBuilder closes the menu for FLAG_ALWAYS_PERFORM_CLOSE
        // even when no item matches, and keeps it open for FLAG_PERFORM_NO_CLOSE.
        return performItemAction(shortcutItem(event));
    }

    @Override
    public boolean isShortcutKey(int keyCode, KeyEvent event) {
        return shortcutItem(event) != null;
    }

    @Override
    public boolean performIdentifierAction(int id, int flags) {
        // The flags are ignored here too, so FLAG_PERFORM_NO_CLOSE still closes the menu, unlike
        // MenuBuilder.
        return performItemAction(findItem(id));
    }

    @Override
    public void setQwertyMode(boolean isQwerty) {
        qwerty = isQwerty;
    }
}

// Stand-in for AppCompat's SubMenuBuilder: a menu under one item of its parent.
package menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/**
 * SubMenuBuilder passes setQwertyMode to its parent and reads the parent's mode, but here each
 * submenu keeps its own flag, which is false by default.
 */
public class NestedMenu extends MenuTree implements SubMenu {
    public final MenuTree parent;
    public final MenuItemModel item;

    public NestedMenu(Context context, MenuTree parent, MenuItemModel item) {
        super(context);
        this.parent = parent;
        this.item = item;
    }

    @Override
    public MenuTree getRoot() {
        return parent.getRoot();
    }

    @Override
    boolean dispatch(MenuTree menu, MenuItem chosen) {
        return super.dispatch(menu, chosen) || parent.dispatch(menu, chosen);
    }

    // No header is shown, so the header calls change nothing.
    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        return this;
    }

    @Override
    public void clearHeader() {
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        item.setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {
        item.setIcon(icon);
        return this;
    }

    @Override
    public MenuItem getItem() {
        return item;
    }
}

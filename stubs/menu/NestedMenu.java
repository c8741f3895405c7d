// Stand-in for AppCompat's SubMenuBuilder: a menu under one item of its parent.
package menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class NestedMenu extends MenuTree implements SubMenu {
    public final MenuTree parent;
    public final MenuItemModel item;
    public CharSequence headerTitle;
    public Drawable headerIcon;
    public View headerView;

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

    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        return setHeaderTitle(context.getString(titleRes));
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        headerTitle = title;
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        return setHeaderIcon(context.getDrawable(iconRes));
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        headerIcon = icon;
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        headerView = view;
        return this;
    }

    @Override
    public void clearHeader() {
        headerTitle = null;
        headerIcon = null;
        headerView = null;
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

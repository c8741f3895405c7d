// Stand-in for AppCompat's MenuItemImpl: one item of a MenuTree.
package menu;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import support.ExtendedMenuItem;

public class MenuItemModel implements ExtendedMenuItem {
    public final MenuTree menu;
    public final int group;
    public final int id;
    public final int order;
    public NestedMenu sub;
    CharSequence title;
    CharSequence condensedTitle;
    Drawable icon;
    Intent intent;
    char numericShortcut;
    char alphabeticShortcut;
    boolean checkable;
    boolean checked;
    boolean exclusive;
    boolean visible = true;
    boolean enabled = true;
    boolean expanded;
    View actionView;
    ActionProvider actionProvider;
    OnMenuItemClickListener clickListener;
    OnActionExpandListener expandListener;

    public MenuItemModel(MenuTree menu, int group, int id, int order, CharSequence title) {
        this.menu = menu;
        this.group = group;
        this.id = id;
        this.order = order;
        this.title = title;
    }

    // The item's click listener, then the menu's callback, then its intent; true once one handles it.
    public boolean invoke() {
        if (clickListener != null && clickListener.onMenuItemClick(this)) {
            return true;
        }
        if (menu.dispatch(menu, this)) {
            return true;
        }
        // AppCompat catches ActivityNotFoundException and goes on to the action provider; here a
        // failed startActivity throws out of invoke.
        if (intent != null) {
            menu.context.startActivity(intent);
            return true;
        }
        return actionProvider != null && actionProvider.onPerformDefaultAction();
    }

    @Override public int getItemId() { return id; }
    @Override public int getGroupId() { return group; }
    @Override public int getOrder() { return order; }
    @Override public MenuItem setTitle(CharSequence title) { this.title = title; return this; }
    @Override public MenuItem setTitle(int title) { return setTitle(menu.context.getString(title)); }
    @Override public CharSequence getTitle() { return title; }
    @Override public MenuItem setTitleCondensed(CharSequence title) { condensedTitle = title; return this; }
    @Override public CharSequence getTitleCondensed() { return condensedTitle != null ? condensedTitle : title; }
    @Override public MenuItem setIcon(Drawable icon) { this.icon = icon; return this; }
    @Override public MenuItem setIcon(int iconRes) { return setIcon(iconRes == 0 ? null : menu.context.getDrawable(iconRes)); }
    @Override public Drawable getIcon() { return icon; }
    @Override public MenuItem setIntent(Intent intent) { this.intent = intent; return this; }
    @Override public Intent getIntent() { return intent; }
    @Override public MenuItem setShortcut(char numeric, char alpha) { numericShortcut = numeric; alphabeticShortcut = alpha; return this; }
    @Override public MenuItem setNumericShortcut(char numeric) { numericShortcut = numeric; return this; }
    @Override public char getNumericShortcut() { return numericShortcut; }
    @Override public MenuItem setAlphabeticShortcut(char alpha) { alphabeticShortcut = alpha; return this; }
    @Override public char getAlphabeticShortcut() { return alphabeticShortcut; }
    @Override public MenuItem setCheckable(boolean checkable) { this.checkable = checkable; return this; }
    @Override public boolean isCheckable() { return checkable; }
    @Override public boolean isChecked() { return checked; }
    /**
     * Unlike AppCompat, the setters here never tell the owning menu that items changed.
     */
    @Override public MenuItem setVisible(boolean visible) { this.visible = visible; return this; }
    @Override public boolean isVisible() { return visible; }
    @Override public MenuItem setEnabled(boolean enabled) { this.enabled = enabled; return this; }
    @Override public boolean isEnabled() { return enabled; }
    @Override public boolean hasSubMenu() { return sub != null; }
    @Override public SubMenu getSubMenu() { return sub; }
    @Override public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener listener) { clickListener = listener; return this; }
    @Override public ContextMenu.ContextMenuInfo getMenuInfo() { return null; }
    /**
     * The flags are dropped, whereas AppCompat validates and stores them.
     */
    @Override public void setShowAsAction(int flags) { }
    @Override public MenuItem setShowAsActionFlags(int flags) { return this; }
    @Override public MenuItem setActionView(View view) { actionView = view; return this; }
    @Override public MenuItem setActionView(int layout) { return setActionView(LayoutInflater.from(menu.context).inflate(layout, null)); }
    @Override public View getActionView() { return actionView; }
    @Override public MenuItem setActionProvider(ActionProvider provider) { actionProvider = provider; return this; }
    @Override public ActionProvider getActionProvider() { return actionProvider; }
    @Override public boolean isActionViewExpanded() { return expanded; }
    @Override public MenuItem setOnActionExpandListener(OnActionExpandListener listener) { expandListener = listener; return this; }

    // In an exclusive group, checking one item unchecks the others.
    @Override
    public MenuItem setChecked(boolean checked) {
        // In AppCompat an exclusive item is checked even by setChecked(false), and only checkable
        // items in the group are touched; this stub obeys the argument and unchecks every
        // exclusive item in the group.
        if (checked && exclusive) {
            for (MenuItemModel other : menu.items) {
                if (other.group == group && other.exclusive) {
                    other.checked = false;
                }
            }
        }
        this.checked = checked;
        return this;
    }

    @Override
    public boolean expandActionView() {
        // AppCompat also needs the collapse-action-view show flag and asks the menu to expand the
        // item; this stub only sets its own flag.
        if (actionView == null || expanded || expandListener != null && !expandListener.onMenuItemActionExpand(this)) {
            return false;
        }
        return expanded = true;
    }

    @Override
    public boolean collapseActionView() {
        if (!expanded || expandListener != null && !expandListener.onMenuItemActionCollapse(this)) {
            return false;
        }
        expanded = false;
        return true;
    }

    @Override
    public String toString() {
        return String.valueOf(title);
    }
}

// Stand-in for AppCompat's menu presenter: shows one menu and reports its closing to a callback.
package widget;

import menu.MenuTree;
import menu.PresenterCallback;

public class ActionPresenter {
    public MenuTree menu;
    public PresenterCallback callback;

    public void initForMenu(MenuTree menu) {
        this.menu = menu;
        menu.presenters.add(this);
    }

    public void onCloseMenu(MenuTree menu, boolean allMenusAreClosing) {
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }
}

// Stand-in for AppCompat's MenuPresenter.Callback.
package menu;

public interface PresenterCallback {
    void onCloseMenu(MenuTree menu, boolean allMenusAreClosing);

    // A submenu is opening; true when the callback shows it.
    boolean collapseItem(MenuTree subMenu);
}

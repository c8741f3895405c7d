// Stand-in for AppCompat's cascading popup entry: one shown menu.
package menu;

public class PopupEntry {
    public final MenuTree menu;

    public PopupEntry(MenuTree menu) {
        this.menu = menu;
    }
}

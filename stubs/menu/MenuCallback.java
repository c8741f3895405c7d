// Stand-in for AppCompat's MenuBuilder.Callback.
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean dispatchMenuItem(MenuTree menu, MenuItem item);

    void onMenuOpen(MenuTree menu);
}

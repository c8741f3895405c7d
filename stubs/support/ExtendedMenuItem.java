// Stand-in for AndroidX SupportMenuItem: a menu item of the support menus.
package support;

import android.view.MenuItem;

public interface ExtendedMenuItem extends MenuItem {
}

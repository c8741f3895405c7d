// Stand-in for AppCompat's CascadingMenuPopup: the shown menus, outermost first, and the handler that times submenu opening.
package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<PopupEntry> shownMenus = new ArrayList<>();
}

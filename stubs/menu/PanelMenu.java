// Stand-in for AppCompat's MenuBuilder as a window panel menu: the menu changes at once, so holding
// change dispatch while it is rebuilt changes nothing.
package menu;

import android.content.Context;

public class PanelMenu extends MenuTree {
    public PanelMenu(Context context) {
        super(context);
    }

    public void stopDispatchingChanges() {
    }

    public void startDispatchingChanges() {
    }
}

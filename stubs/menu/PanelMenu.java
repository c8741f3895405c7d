// Stand-in for AppCompat's MenuBuilder as a window panel menu: change dispatch can be held while it is rebuilt.
package menu;

import android.content.Context;

public class PanelMenu extends MenuTree {
    public boolean holdingChanges;

    public PanelMenu(Context context) {
        super(context);
    }

    public void stopDispatchingChanges() {
        holdingChanges = true;
    }

    public void startDispatchingChanges() {
        holdingChanges = false;
    }
}

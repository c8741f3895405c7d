// Stand-in for AndroidX FragmentManager: wraps the activity's platform fragment manager.
package androidx.fragment.app;

import android.app.Fragment;
import android.view.MenuItem;

public class FragmentManager {
    public final android.app.FragmentManager platform;

    public FragmentManager(android.app.FragmentManager platform) {
        this.platform = platform;
    }

    public boolean executePendingTransactions() {
        return platform.executePendingTransactions();
    }

    // Offers a chosen options item to the shown fragments; true once one handles it.
    public boolean dispatchOptionsItemSelected(MenuItem item) {
        for (Fragment fragment : platform.getFragments()) {
            if (fragment.isVisible() && fragment.onOptionsItemSelected(item)) {
                return true;
            }
        }
        return false;
    }
}

// Stand-in for the consent SDK: a consent form (none is ever available).
package h2;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, ConsentFormDismissedListener listener);
}

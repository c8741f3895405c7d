// Stand-in for the consent SDK: a consent form (none is ever available).
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    // Called when a shown form is closed.
    interface OnConsentFormDismissedListener {
        void requestConsent();
    }
}

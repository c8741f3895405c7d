/*
 * Serves as the dismiss listener that ConsentListener passes when it shows the consent form, and
 * keeps that listener to reach its splash activity.
 */
package app.ui;

import com.google.android.ump.UserMessagingPlatform;
import com.drameto.sky.view.sky.app.activities.SplashScreenActivity;

import com.google.android.ump.ConsentForm.OnConsentFormDismissedListener;

public final class ConsentRetryCallback implements OnConsentFormDismissedListener {
    public final ConsentListener listener;

    public ConsentRetryCallback(ConsentListener consentListener) {
        this.listener = consentListener;
    }

    /**
     * Reloads the consent form, then goes straight on to the splash task without waiting for the
     * load.
     */
    public final void requestConsent() {
        ConsentListener consentListener = this.listener;
        SplashScreenActivity splashScreenActivity = consentListener.activity;
        // Fails with NullPointerException here, before any load starts, if the listener holds no
        // activity.
        splashScreenActivity.getClass();
        // Each new listener uses only its activity field, so one can serve the load success and
        // the other the failure.
        UserMessagingPlatform.loadConsentForm(splashScreenActivity, new ConsentListener(splashScreenActivity), new ConsentListener(splashScreenActivity));
        consentListener.activity.startSplashTask();
    }
}

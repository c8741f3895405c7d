/*
 * Callbacks for the User Messaging Platform consent flow started from SplashScreenActivity. A
 * failure to update consent info or to load the form starts the splash task, so the app moves on
 * without consent. A successful form load shows the form only when the status is still 2. After an
 * info update, Mobile Ads is initialized once ads may be requested, guarded by the activity's
 * launched flag.
 */
package app.ui;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.UserMessagingPlatform;
import com.drameto.sky.view.sky.app.activities.SplashScreenActivity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener;
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener;
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener;
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener;
import com.google.android.ump.FormError;

public final class ConsentListener implements OnConsentInfoUpdateSuccessListener, OnConsentInfoUpdateFailureListener, OnConsentFormLoadSuccessListener, OnConsentFormLoadFailureListener {
    public SplashScreenActivity activity;

    public ConsentListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        this.activity.startSplashTask();
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        this.activity.startSplashTask();
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        SplashScreenActivity splashScreenActivity = this.activity;
        if (splashScreenActivity.consentInfo.getConsentStatus() == 2) {
            consentForm.show(splashScreenActivity, new ConsentRetryCallback(this));
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        SplashScreenActivity splashScreenActivity = this.activity;
        // The form is loaded only when it will be shown (status 2). Otherwise the splash task
        // starts here.
        if (splashScreenActivity.consentInfo.isConsentFormAvailable() && splashScreenActivity.consentInfo.getConsentStatus() == 2) {
            // Fresh listeners bound to the same activity receive the form-load success and failure
            // callbacks.
            UserMessagingPlatform.loadConsentForm(splashScreenActivity, new ConsentListener(splashScreenActivity), new ConsentListener(splashScreenActivity));
        } else {
            splashScreenActivity.startSplashTask();
        }
        // getAndSet(true) returns the previous value, so only the first caller that sees false
        // initializes Mobile Ads. Later calls find launched already true and skip it.
        if (splashScreenActivity.consentInfo.canRequestAds() && !splashScreenActivity.launched.getAndSet(true)) {
            MobileAds.initialize(splashScreenActivity);
        }
    }

    public ConsentListener() {
    }
}

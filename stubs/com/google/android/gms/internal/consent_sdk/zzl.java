// Stand-in for the consent SDK: consent information; an update succeeds at once, consent is not required, ads may be requested.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import ads.ConsentRequestConfig;
import h2.ConsentInfoUpdateFailureListener;
import h2.ConsentInfoUpdateSuccessListener;

public final class zzl {
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestConfig params,
            ConsentInfoUpdateSuccessListener success, ConsentInfoUpdateFailureListener failure) {
        success.onConsentInfoUpdateSuccess();
    }

    // 1: consent not required.
    public int getConsentStatus() {
        return 1;
    }

    public boolean isConsentFormAvailable() {
        return false;
    }

    public boolean canRequestAds() {
        return true;
    }
}

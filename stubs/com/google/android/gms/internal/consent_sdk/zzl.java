// Stand-in for the consent SDK: consent information; an update succeeds at once, consent is not required, ads may be requested.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import ads.ConsentRequestConfig;
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener;
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener;

public final class zzl {
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestConfig params,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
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

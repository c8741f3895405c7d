// Stand-in for the consent SDK: its entry point (consent information and form loading).
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener;
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener;
import com.google.android.ump.FormError;

public final class zzc {
    private static final zzc INSTANCE = new zzc();
    private final zzl info = new zzl();

    public static zzc zza(Context context) {
        return INSTANCE;
    }

    // The consent information.
    public zzl zzb() {
        return info;
    }

    // The form loader.
    public zzc zzc() {
        return this;
    }

    // Loads the consent form: there is none, so the failure callback runs.
    public void zzb(OnConsentFormLoadSuccessListener success, OnConsentFormLoadFailureListener failure) {
        failure.onConsentFormLoadFailure(new FormError(3, "No available form."));
    }
}

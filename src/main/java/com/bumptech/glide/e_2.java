package com.bumptech.glide;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import builders.BuiltSet;

/**
 * App helper: network check, angles and sets.
 */
public final class e_2 {
    // True when the device has a connected network.
    public static boolean m(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // The angle of (x, y) in radians in [0, 2 pi), as atan2(y, x): a right ascension never comes out negative.
    public static float b(float y, float x) {
        float angle = (float) Math.atan2(y, x);
        return angle < 0 ? angle + 6.2831855f : angle;
    }

    // Finishes a set being built: from now on it is read-only.
    public static BuiltSet c(BuiltSet set) {
        return set.build();
    }
}

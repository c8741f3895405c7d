// Stand-in for the Play services ads SDK: why an ad did not load.
package com.google.android.gms.ads;

public final class LoadAdError {
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    // What every load reports: no ad to show.
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No ad to show.");
    }
}

// Stand-in for the Play services ads SDK: an ad request (it carries nothing).
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

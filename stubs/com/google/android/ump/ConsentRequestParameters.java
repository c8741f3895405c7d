// Stand-in for the consent SDK: the consent request parameters and their builder.
package com.google.android.ump;

public final class ConsentRequestParameters {
    public final boolean underAgeOfConsent;

    public ConsentRequestParameters(Builder builder) {
        this.underAgeOfConsent = builder.underAgeOfConsent;
    }

    public static final class Builder {
        public boolean underAgeOfConsent;
    }
}

// Stand-in for the consent SDK: the consent request parameters.
package ads;

import consent.ConsentParamsBuilder;

public final class ConsentRequestConfig {
    public final boolean underAgeOfConsent;

    public ConsentRequestConfig(ConsentParamsBuilder builder) {
        this.underAgeOfConsent = builder.underAgeOfConsent;
    }
}

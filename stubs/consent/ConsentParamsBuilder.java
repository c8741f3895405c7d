// Stand-in for the consent SDK: the consent request parameters being built.
package consent;

public final class ConsentParamsBuilder {
    public boolean underAgeOfConsent;
}

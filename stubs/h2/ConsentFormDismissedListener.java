// Stand-in for the consent SDK: called when a shown form is closed.
package h2;

public interface ConsentFormDismissedListener {
    void requestConsent();
}

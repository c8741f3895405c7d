// Stand-in for the consent SDK: form load failure callback.
package h2;

public interface ConsentFormLoadFailureListener {
    void onConsentFormLoadFailure(FormError error);
}

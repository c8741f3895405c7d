// Stand-in for the consent SDK: consent info update failure callback.
package h2;

public interface ConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError error);
}

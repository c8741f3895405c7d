// Stand-in for the consent SDK: consent info update success callback.
package h2;

public interface ConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
}

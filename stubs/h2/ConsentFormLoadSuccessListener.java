// Stand-in for the consent SDK: form load success callback.
package h2;

public interface ConsentFormLoadSuccessListener {
    void onConsentFormLoadSuccess(ConsentForm form);
}

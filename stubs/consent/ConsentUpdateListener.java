// Stand-in for UMP's ConsentInformation.OnConsentInfoUpdateSuccessListener.
package consent;

public interface ConsentUpdateListener {
    void onConsentInfoUpdateSuccess();
}

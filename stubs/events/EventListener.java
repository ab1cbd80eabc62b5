// Stand-in for UMP's ConsentInformation.OnConsentInfoUpdateFailureListener (renamed).
package events;

public interface EventListener {
    void onEvent(f3.i_2 error);
}

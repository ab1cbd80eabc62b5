// Stand-in for UMP's ConsentInformation.OnConsentInfoUpdateFailureListener (renamed).
package events;

import com.google.android.ump.FormError;

public interface EventListener {
    void onEvent(FormError error);
}

// Stand-in for UMP's ConsentForm, only for its nested OnConsentFormDismissedListener.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}

package app.consent;

import android.content.Context;

import consent.ConsentComponents;
import consent.ConsentInfo;

/**
 * The one shared consent manager (the four ConsentManager names are this class): it holds the
 * app's consent information and tells whether ads may be requested.
 */
public final class ConsentManager {
    public static ConsentManager instance;
    public final ConsentInfo consentInfo;

    public ConsentManager(Context context) {
        consentInfo = (ConsentInfo) ConsentComponents.of(context).consentInfoProvider.get();
    }

    public boolean canRequestAds() {
        return consentInfo.canRequestAds();
    }
}

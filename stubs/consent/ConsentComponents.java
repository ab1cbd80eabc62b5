// Stand-in for UMP's per-app component holder (consent information and the form manager).
package consent;

import android.content.Context;

public final class ConsentComponents {
    private static ConsentComponents instance;
    public final LazyValue consentInfoProvider;
    public final LazyValue formManagerProvider = new LazyValue(ConsentFormManager::new);

    private ConsentComponents() {
        consentInfoProvider = new LazyValue(ConsentInfo::new);
    }

    public static synchronized ConsentComponents of(Context context) {
        if (instance == null) instance = new ConsentComponents();
        return instance;
    }
}

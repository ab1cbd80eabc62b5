// Stand-in for UMP's per-app component holder (consent information and the form manager), one per application.
package consent;

import android.content.Context;

public final class ConsentComponents {
    private static ConsentComponents instance;
    private static Context application;
    public final LazyValue consentInfoProvider;
    public final LazyValue formManagerProvider = new LazyValue(ConsentFormManager::new);

    private ConsentComponents() {
        consentInfoProvider = new LazyValue(ConsentInfo::new);
    }

    public static synchronized ConsentComponents of(Context context) {
        if (instance == null || application != context.getApplicationContext()) {
            instance = new ConsentComponents();
            application = context.getApplicationContext();
        }
        return instance;
    }
}

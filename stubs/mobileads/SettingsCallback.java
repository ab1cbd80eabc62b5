// Stand-in for Mobile Ads' initialization listener of the settings manager.
package mobileads;

public final class SettingsCallback {
    private final MobileAdsSettings settings;

    public SettingsCallback(MobileAdsSettings settings) {
        this.settings = settings;
    }

    public void onInitialized() {
        synchronized (settings.lock) {
            settings.initializing = false;
            settings.initialized = true;
            settings.notifyListeners();
        }
    }
}

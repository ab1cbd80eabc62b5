// Stand-in for Mobile Ads' MobileAds settings manager: initialization completes and tells its listeners.
package mobileads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import client.MediationAdapterCreator;

import config.RequestConfig;

import java.util.ArrayList;
import java.util.List;

public final class MobileAdsSettings {
    private static final MobileAdsSettings INSTANCE = new MobileAdsSettings();
    public final Object lock = new Object();
    public final Object initLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public final RequestConfig requestConfiguration = new RequestConfig();
    public Service service;

    public static MobileAdsSettings getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores the context and creates a local Service instead of connecting to the ads service.
     */
    public void ensureCoreInit(Context context) {
        if (service == null) service = new Service();
    }

    public void notifyListeners() {
        List<OnInitializationCompleteListener> done = new ArrayList<>(listeners);
        listeners.clear();
        // Listeners get null, whereas Mobile Ads hands them an InitializationStatus.
        for (OnInitializationCompleteListener listener : done) listener.onInitializationComplete(null);
    }

    public void initializeOnCallingThread(Context context) {
        ensureCoreInit(context);
        if (service.initListener != null) service.initListener.onInitialized();
    }

    /** The ads service the settings manager talks to. */
    public static final class Service {
        public SettingsCallback initListener;
        public final List<MediationAdapterCreator> adapters = new ArrayList<>();
        public RequestConfigParcel requestConfiguration;

        public void setInitListener(SettingsCallback listener) throws RemoteException {
            initListener = listener;
        }

        public void registerAdapter(MediationAdapterCreator adapter) throws RemoteException {
            adapters.add(adapter);
        }

        public void setRequestConfiguration(RequestConfigParcel parcel) throws RemoteException {
            requestConfiguration = parcel;
        }
    }
}

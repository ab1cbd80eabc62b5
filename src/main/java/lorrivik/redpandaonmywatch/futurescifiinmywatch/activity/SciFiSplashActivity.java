/*
 * Prepares the app's launch: it copies the last saved digital and analog watch positions into the
 * current selection, opens the in-app update screen in flexible mode and starts a five-second
 * countdown timer. It then requests consent information on the shared ConsentManager's executor. A
 * single SplashBillingListener receives both the success and the failure result of that request.
 * When the update screen returns, the activity either finishes or builds and connects a billing
 * client. Mobile ads setup runs at most once per instance because of the initStarted flag, and
 * openNextScreen picks the next screen from the saved purchase state.
 */
package lorrivik.redpandaonmywatch.futurescifiinmywatch.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import app.ads.ForwardingListener;

import com.google.android.gms.internal.ads.kh;
import com.google.android.gms.internal.ads.mi;
import com.google.android.ump.ConsentDebugSettings;
import com.google.nativetemplates.utils.BaseApplication;

import privacy.ConsentParams;

import logging.AdLog;

import billing.BillingOptions;

import app.dispatch.ActivityCallback;

import app.ads.ActivityHolder;

import consent.ConsentInfo;
import consent.ConsentRequester;
import app.consent.ConsentManager;

import kotlin.jvm.internal.Intrinsics;

import inappupdate.updateimmediate.updateflexible.InAppUpdate;

import update.UpdateType;

import java.util.concurrent.atomic.AtomicBoolean;

import deferred.DeferredRequest;
import tasks.ListenerHolder;

import common.AppPrefs;

import config.RequestConfig;

import app.listeners.SplashBillingListener;
import app.listeners.BillingConnectionListener;
import app.listeners.SplashCountdownTimer;

import display.ActivityUtils;

import mobileads.InitRunnable;
import mobileads.SettingsCallback;
import mobileads.MobileAdsSettings;
import client.ClientConfig;
import client.MediationAdapterCreator;
import mobileads.RequestConfigParcel;

import app.ads.AdManager;
import billing.BillingClientBuilder;
import billing.BillingClientHolder;
import handler.ConsentRequestCallback;
import executors.BackgroundExecutors;

public final class SciFiSplashActivity extends ActivityCallback {
    public static final int DEFAULT_VALUE = 0;
    public final String className = "SciFiSplashActivity";
    public long startTime;

    /**
     * The countdown below multiplies this by 1000, so the splash timer runs for 5 * 1000 = 5000
     * ms.
     */
    public final long splashDelaySeconds = 5;
    /**
     * initializeMobileAds calls getAndSet(true), so only the first call on this instance goes past
     * the guard and every later call returns at once.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);
    public AppPrefs preferenceHelper;
    public ConsentManager consentManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("MY__HOME", "splash: ");
        ActivityUtils.configure(this);
        this.preferenceHelper = new AppPrefs(this, 22);
        AppPrefs appPrefs = this.preferenceHelper;
        AppPrefs appPrefs2 = null;
        // If no position was ever saved, the read falls back to 0, so both current selections then
        // start at 0.
        int getSelectedDigitalLastPos = appPrefs.preferences.getInt("selected_digital_last_pos", 0);
        AppPrefs appPrefs3 = this.preferenceHelper;
        // preferenceHelper was assigned just above, so these guards only throw if the field has
        // turned null in between.
        if (appPrefs3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sciFiPreferenceBilling");
            appPrefs3 = null;
        }
        int getSelectedAnalogLastPos = appPrefs3.preferences.getInt("selected_analog_last_pos", 0);
        AppPrefs appPrefs4 = this.preferenceHelper;
        if (appPrefs4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sciFiPreferenceBilling");
            appPrefs4 = null;
        }
        // Copying the last saved positions into the current keys makes the current selection begin
        // from the last stored choice.
        appPrefs4.putInt("selected_digital_pos", getSelectedDigitalLastPos);
        AppPrefs appPrefs5 = this.preferenceHelper;
        if (appPrefs5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sciFiPreferenceBilling");
        } else {
            appPrefs2 = appPrefs5;
        }
        appPrefs2.putInt("selected_analog_pos", getSelectedAnalogLastPos);
        // The update screen's result comes back to onActivityResult under request code 123, and
        // that is what moves the flow on to loadConsentForm.
        Intent intent = new Intent(this, InAppUpdate.class);
        intent.putExtra("key", UpdateType.FLEXIBLE);
        startActivityForResult(intent, 123);
        long timer = this.splashDelaySeconds * 1000;
        new SplashCountdownTimer(this, timer).start();

        Context applicationContext = getApplicationContext();
        // The shared instance is created on first use with the application context, and later
        // launches reuse it.
        if (ConsentManager.instance == null) {
            ConsentManager.instance = new ConsentManager(applicationContext);
        }
        this.consentManager = ConsentManager.instance;
        ConsentManager consentManager2 = this.consentManager;
        if (consentManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            consentManager2 = null;
        }

        // The same listener object is given to both the success and the failure callback, so it is
        // told the outcome whichever way the consent request ends.
        final SplashBillingListener splashBillingListener = new SplashBillingListener(this);
        ConsentDebugSettings.Builder custom = new ConsentDebugSettings.Builder(this);
        // The debug settings carry one test device id and are copied into ConsentParams through a
        // builder instance.
        custom.testDeviceIds.add("TEST-DEVICE-HASHED-ID");
        ConsentDebugSettings request = custom.build();
        ConsentParams builder = new ConsentParams();
        builder.debugSettings = request;
        ConsentParams requestOptions = new ConsentParams(builder);
        ConsentInfo consentInfo = consentManager2.consentInfo;
        ConsentRequestCallback successCallback = new ConsentRequestCallback(this, 4, splashBillingListener);
        ForwardingListener failureCallback = new ForwardingListener(splashBillingListener);
        // Mark the consent request as started and run it on the requester's executor
        synchronized (consentInfo.updateLock) {
            // The flag is set under updateLock, so code that reads it under the same lock sees
            // that an update was requested.
            consentInfo.infoUpdateCalled = true;
        }
        // The params are stored before the task is queued, so they are already in place when the
        // task runs on the executor.
        consentInfo.lastParams = requestOptions;
        ConsentRequester requester = consentInfo.requester;
        DeferredRequest consentTask = new DeferredRequest(requester, this, requestOptions, successCallback, failureCallback, 3, 0);
        requester.executor.execute(consentTask);
        ConsentManager consentManager3 = this.consentManager;
        if (consentManager3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            consentManager3 = null;
        }
        // When consent stored earlier already allows ads, setup starts now instead of waiting for
        // the new consent request to finish.
        if (consentManager3.canRequestAds()) {
            initializeMobileAds();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 123) {
            // The activity finishes only when the result is not RESULT_OK, data is present and its
            // "from" extra is 123456. For example, a cancel with null data, or RESULT_OK, goes on
            // to loadConsentForm.
            if (resultCode != RESULT_OK && data != null && data.getIntExtra("from", 0) == 123456) {
                finish();
            } else {
                loadConsentForm();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Despite its name, this builds a billing client with BillingOptions(false) and a
     * ListenerHolder(0), then starts its connection. BillingConnectionListener receives both the
     * client and this activity.
     */
    public final void loadConsentForm() {
        BillingClientBuilder newBuilder = new BillingClientBuilder(this);
        newBuilder.options = new BillingOptions(false);
        newBuilder.listener = new ListenerHolder(0);
        BillingClientHolder build = newBuilder.build();
        build.startConnection(new BillingConnectionListener(build, this));
    }

    public final void initializeMobileAds() {
        if (this.initStarted.getAndSet(true)) {
            return;
        }
        Context context = BaseApplication.appContext;
        ActivityHolder initializeCallback = new ActivityHolder(this);
        MobileAdsSettings mobileAdsSettingManager = MobileAdsSettings.getInstance();
        // The flag records whether this call claimed setup inside the listener lock, so only that
        // one caller runs the setup block below.
        boolean startInitialization = false;

        // Check and initialize ads manager if not already initialized
        synchronized (mobileAdsSettingManager.lock) {
            // If already initializing, just add the listener
            if (mobileAdsSettingManager.initializing) {
                mobileAdsSettingManager.listeners.add(initializeCallback);
            } else if (!mobileAdsSettingManager.initialized) {
                // Start initialization if not done yet
                mobileAdsSettingManager.initializing = true;
                mobileAdsSettingManager.listeners.add(initializeCallback);
                startInitialization = true;
            } else {
                // If already initialized, notify listeners and load ads
                mobileAdsSettingManager.notifyListeners();
                AdManager.loadInterstitial(this);
            }
        }

        if (startInitialization) {
            // initLock keeps the core setup and the thread choice together while the flag set
            // above keeps other callers out.
            synchronized (mobileAdsSettingManager.initLock) {
                try {
                    mobileAdsSettingManager.ensureCoreInit(this);
                    mobileAdsSettingManager.service.setInitListener(new SettingsCallback(mobileAdsSettingManager));
                    mobileAdsSettingManager.service.registerAdapter(new MediationAdapterCreator());
                    RequestConfig requestConfig = mobileAdsSettingManager.requestConfiguration;
                    // A value of -1 counts as unset for both tags, so the configuration is sent
                    // only when at least one tag is set. With both at -1 this step is skipped.
                    if (requestConfig.tagForChildDirectedTreatment != -1 || requestConfig.tagForUnderAgeOfConsent != -1) {
                        try {
                            mobileAdsSettingManager.service.setRequestConfiguration(new RequestConfigParcel(requestConfig));
                        } catch (RemoteException e) {
                            AdLog.warn("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e2) {
                    AdLog.error("MobileAdsSettingManager initialization failed", e2);
                }

                kh.a(this);
                // The primary executor is used when mi.a and the kh.ha flag are both true.
                // Otherwise the secondary executor is used when mi.b and kh.ha are true, and in
                // every other case setup runs on the calling thread.
                if (!((Boolean) mi.a.j()).booleanValue() || !((Boolean) ClientConfig.instance.flags.get(kh.ha)).booleanValue()) {
                    if (((Boolean) mi.b.j()).booleanValue() && ((Boolean) ClientConfig.instance.flags.get(kh.ha)).booleanValue()) {
                        BackgroundExecutors.secondaryExecutor.execute(new InitRunnable(mobileAdsSettingManager, this, 1));
                    } else {
                        AdLog.info("Initializing on calling thread");
                        mobileAdsSettingManager.initializeOnCallingThread(this);
                    }
                } else {
                    AdLog.info("Initializing on bg thread");
                    BackgroundExecutors.primaryExecutor.execute(new InitRunnable(mobileAdsSettingManager, this, 0));

                }
            }
        }

        // This load request runs on every path past the once-only guard, including when setup has
        // only just been queued on a background executor.
        BaseApplication.B.loadAd(this);
    }

    public final void openNextScreen() {
        // The preferences are rebuilt here, so the purchase state is read at the moment the user
        // leaves the splash.
        this.preferenceHelper = new AppPrefs(this, 22);
        Intent intent;
        if (this.preferenceHelper.isPurchased()) {
            intent = new Intent((Context) this, SciFiSelectWatchBGActivity.class);
        } else {
            // The "FROM"="Splash" extra lets the subscribe screen's back handler send the user on
            // to the watch background screen instead of only closing.
            intent = new Intent((Context) this, SciFiSubscribeActivity.class);
            intent.putExtra("FROM", "Splash");
        }
        startActivity(intent);
    }
}

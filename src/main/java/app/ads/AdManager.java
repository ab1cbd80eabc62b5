/*
 * Keeps process-wide ad state in static fields and loads interstitial and native ads with it. For
 * native ads, a call with both an owner and a listener hands the oldest queued ad to that listener
 * and then preloads a replacement. A call missing either one only preloads, and only when nothing
 * is queued or loading. For interstitials, loadInterstitial requests one when none is held or
 * loading, and showInterstitial consumes it on even-numbered calls. A true "hideAd" preference
 * stops every load, and the callback objects built here receive the load results.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Pair;

import androidx.lifecycle.LifecycleOwner;

import adsdk.Loader;
import adsdk.Request;
import adsdk.RequestBuilder;

import client.AdListenerAdapter;
import client.AdManagerService;
import client.InterstitialAdImpl;
import client.ClientApiBroker;
import client.ClientRegistry;
import client.ContentCallbackAdapter;
import client.LoaderBuilder;
import client.LoaderBuilderTask;
import client.MediationAdapterCreator;
import client.NativeAdLoadedListenerWrapper;
import client.StubLoader;
import client.StubLoaderBuilder;

import com.google.nativetemplates.utils.BaseApplication;

import interstitial.Interstitial;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import logging.AdLog;

import nativead.LoadedNativeAd;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.R;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSelectWatchBGActivity;

import org.joda.time.DateTime;

public abstract class AdManager {
    /**
     * Preloaded native ads, oldest first, each paired with a timestamp and the DelegatingCallback
     * created for its load; loadNativeAd drops an entry once its timestamp is more than one hour
     * old.
     */
    public static final ConcurrentLinkedQueue<Pair<LoadedNativeAd, Pair<Long, DelegatingCallback>>> pendingAds=new ConcurrentLinkedQueue<>();
    /**
     * Set when a native load starts and cleared here only if starting it throws; while it is set,
     * calls without a target start no new load.
     */
    public static final AtomicBoolean nativeLoading =new AtomicBoolean();
    /**
     * Holds a Pair of the loaded Interstitial and its timestamp, which is how showInterstitial
     * casts it; null means no interstitial is held.
     */
    public static final AtomicReference interstitialAd=new AtomicReference<>();
    /**
     * Claimed with getAndSet so that only one caller at a time can start an interstitial request.
     */
    public static final AtomicBoolean interstitialLoading =new AtomicBoolean();
    /**
     * Counts every showInterstitial call; only even counts try to show an ad.
     */
    public static final AtomicInteger showCounter =new AtomicInteger();
    /**
     * Default preferences of the application context, read for the "hideAd" flag before any load.
     */
    public static final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(BaseApplication.appContext);

    // Moves the timestamp forward by n units and tells whether that moment has already passed.
    public static boolean isExpired(long timestamp, int n) {
        DateTime dateTime = new DateTime(timestamp);
        // With n equal to zero the timestamp itself is compared with the clock.
        if (n != 0) {
            // Shifts by n hours of the chronology, so callers choose the age limit by choosing n.
            long shifted = dateTime.getChronology().hours().add(dateTime.getMillis(), n);
            if (shifted != dateTime.getMillis()) {
                dateTime = new DateTime(shifted, dateTime.getChronology());
            }
        }
        final long currentTimeMillis = System.currentTimeMillis();
        // Example with n = 1: a timestamp from 10:00 becomes 11:00, which is before 11:05, so the
        // result is true; checked at 10:45, the result is false.
        return dateTime.getMillis() < currentTimeMillis;
    }

    public static void loadInterstitial(final Activity activity) {
        final AtomicBoolean interstitialLoading = AdManager.interstitialLoading;
        try {
            // Neither check touches the loading flag, so returning here leaves it unchanged.
            if (AdManager.prefs.getBoolean("hideAd", false) || AdManager.interstitialAd.get() != null) {
                return;
            }
            final Context context = BaseApplication.appContext;
            // A flag that was already true means another request is in flight; the flag is left
            // set on success and is cleared only by the catch below.
            if (interstitialLoading.getAndSet(true)) {
                return;
            }
            // The activity supplies only the ad unit id, and the request itself uses the
            // application context.
            final String adUnitId = activity.getResources().getString(R.string.interstitial_ad_id);
            final RequestBuilder builder = new RequestBuilder();
            Interstitial.load(context, adUnitId, new Request(builder), new InterstitialLoadCallback());
        }
        catch (Exception ex) {
            // Any exception, including one thrown before the flag was claimed, clears the flag so
            // that a later call can try again.
            interstitialLoading.set(false);
        }
    }

    /**
     * Returns false only when ads are hidden, and true otherwise, whether an ad was delivered, a
     * load was started or nothing was needed.
     */
    public static boolean loadNativeAd(final LifecycleOwner owner, final AdRequestListener adRequestListener) {
        if (!AdManager.prefs.getBoolean("hideAd", false)) {
            final Context context = BaseApplication.appContext;
            // A call missing either the owner or the listener is a preload that fills the queue
            // instead of delivering an ad.
            final boolean noTarget = adRequestListener == null || owner == null;
            final ConcurrentLinkedQueue<Pair<LoadedNativeAd, Pair<Long, DelegatingCallback>>> pendingAds = AdManager.pendingAds;
            final AtomicBoolean nativeLoading = AdManager.nativeLoading;
            try {
                if (!noTarget) {
                    // On an empty queue, remove() throws NoSuchElementException, so the catch
                    // below runs and a fresh load is built for this listener.
                    final Pair<LoadedNativeAd, Pair<Long, DelegatingCallback>> pair = pendingAds.remove();
                    // The expired ad is already out of the queue, so recursing discards it and
                    // tries the next one; once the queue is empty, the next call loads directly
                    // for this target.
                    if (isExpired(pair.second.first, 1)) {
                        loadNativeAd(owner, adRequestListener);
                        return true;
                    }
                    adRequestListener.onNativeAdReady(pair.first, pair.second.second);
                    // Replaces the ad just handed out with a targetless preload, which starts only
                    // if nothing is queued or loading.
                    loadNativeAd(null, null);
                    return true;
                }
                else if (pendingAds.size() + (nativeLoading.get() ? 1 : 0) >= 1) {
                    return true;
                }
            }
            // an empty queue falls through to a fresh load
            catch (Exception ex) {}
            try {
                // Set before building, so that a concurrent targetless call sees a load in
                // progress.
                nativeLoading.set(true);
                final Context appContext = BaseApplication.appContext;
                final String adUnitId = appContext.getResources().getString(R.string.native_ad_id);
                final DelegatingCallback delegatingCallback = new DelegatingCallback();
                final ClientApiBroker api = ClientRegistry.instance.api;
                final MediationAdapterCreator adapters = new MediationAdapterCreator();
                final LoaderBuilder loaderBuilder = (LoaderBuilder) new LoaderBuilderTask(api, appContext, adUnitId, adapters).run(appContext, false);
                // NativeAdLoadedListener and AdLoadCallback share one DelegatingCallback along
                // with the noTarget flag, so a result can be queued or delivered.
                final NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(noTarget, owner, delegatingCallback, adRequestListener, 1);
                try {
                    loaderBuilder.addNativeAdListener(new NativeAdLoadedListenerWrapper(1, loadedListener));
                }
                catch (RemoteException ex2) {
                    // A listener that could not be registered is only logged; the load still goes
                    // ahead.
                    AdLog.logFailure("Failed to add google native ad listener", ex2);
                }
                final AdLoadCallback adLoadCallback = new AdLoadCallback(noTarget, adRequestListener, delegatingCallback, 0);
                try {
                    loaderBuilder.setAdListener(new AdListenerAdapter(adLoadCallback));
                }
                catch (RemoteException ex3) {
                    AdLog.logFailure("Failed to set AdListener.", ex3);
                }
                Loader loader;
                try {
                    loader = new Loader(appContext, loaderBuilder.build());
                }
                catch (RemoteException ex4) {
                    AdLog.logError("Failed to build AdLoader.", ex4);
                    // If the real loader cannot be built, a StubLoader takes its place so that
                    // load below still runs.
                    loader = new Loader(appContext, new StubLoader(new StubLoaderBuilder()));
                }
                loader.load(new Request(new RequestBuilder()));
            }
            catch (Exception ex5) {
                // Clearing the flag keeps a failed start from blocking later targetless loads.
                nativeLoading.set(false);
            }
            // Returns true even when starting the load failed.
            return true;
        }
        return false;
    }

    /**
     * Matches loadNativeAd step for step except for two points: the int arguments given to
     * NativeAdLoadedListener and AdLoadCallback are swapped, 0 and 1 instead of 1 and 0, and its
     * recursive calls come back to this method.
     */
    public static boolean loadNativeAdFallback(final LifecycleOwner owner, final AdRequestListener adRequestListener) {
        if (!AdManager.prefs.getBoolean("hideAd", false)) {
            final Context context = BaseApplication.appContext;
            final boolean noTarget = adRequestListener == null || owner == null;
            final ConcurrentLinkedQueue<Pair<LoadedNativeAd, Pair<Long, DelegatingCallback>>> pendingAds = AdManager.pendingAds;
            final AtomicBoolean nativeLoading = AdManager.nativeLoading;
            try {
                if (!noTarget) {
                    final Pair<LoadedNativeAd, Pair<Long, DelegatingCallback>> pair = pendingAds.remove();
                    if (isExpired(pair.second.first, 1)) {
                        loadNativeAdFallback(owner, adRequestListener);
                        return true;
                    }
                    adRequestListener.onNativeAdReady(pair.first, pair.second.second);
                    loadNativeAdFallback(null, null);
                    return true;
                }
                else if (pendingAds.size() + (nativeLoading.get() ? 1 : 0) >= 1) {
                    return true;
                }
            }
            // an empty queue falls through to a fresh load
            catch (Exception ex) {}
            try {
                nativeLoading.set(true);
                final Context appContext = BaseApplication.appContext;
                final String adUnitId = appContext.getResources().getString(R.string.native_ad_id);
                final DelegatingCallback delegatingCallback = new DelegatingCallback();
                final ClientApiBroker api = ClientRegistry.instance.api;
                final MediationAdapterCreator adapters = new MediationAdapterCreator();
                final LoaderBuilder loaderBuilder = (LoaderBuilder) new LoaderBuilderTask(api, appContext, adUnitId, adapters).run(appContext, false);
                final NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(noTarget, owner, delegatingCallback, adRequestListener, 0);
                try {
                    loaderBuilder.addNativeAdListener(new NativeAdLoadedListenerWrapper(1, loadedListener));
                }
                catch (RemoteException ex2) {
                    AdLog.logFailure("Failed to add google native ad listener", ex2);
                }
                final AdLoadCallback adLoadCallback = new AdLoadCallback(noTarget, adRequestListener, delegatingCallback, 1);
                try {
                    loaderBuilder.setAdListener(new AdListenerAdapter(adLoadCallback));
                }
                catch (RemoteException ex3) {
                    AdLog.logFailure("Failed to set AdListener.", ex3);
                }
                Loader loader;
                try {
                    loader = new Loader(appContext, loaderBuilder.build());
                }
                catch (RemoteException ex4) {
                    AdLog.logError("Failed to build AdLoader.", ex4);
                    loader = new Loader(appContext, new StubLoader(new StubLoaderBuilder()));
                }
                loader.load(new Request(new RequestBuilder()));
            }
            catch (Exception ex5) {
                nativeLoading.set(false);
            }
            return true;
        }
        return false;
    }

    // Shows the loaded interstitial on every second call; otherwise a new one is requested.
    public static void showInterstitial(final SciFiSelectWatchBGActivity sciFiSelectWatchBGActivity) {
        final AtomicInteger showCounter = AdManager.showCounter;
        // The counter starts at zero, so the first call makes it 1 and does nothing, the second
        // makes it 2 and shows, and so on; odd calls do not even request a load.
        if (showCounter.incrementAndGet() %2L == 0L) {
            try {
                // Taking the ad out with getAndSet(null) means each loaded ad is shown at most
                // once and lets loadInterstitial's null check pass again.
                final Pair andSet = (Pair) AdManager.interstitialAd.getAndSet(null);
                if (andSet == null) {
                    // Thrown so that the catch below requests a new interstitial.
                    throw new Exception("Ad is not loaded");
                }
                // Four-hour limit; example: an ad stored at 09:00 is due at 13:00, so at 13:30 it
                // is dropped and a new one is requested instead of shown.
                if (isExpired((Long) andSet.second, 4)) {
                    loadInterstitial(sciFiSelectWatchBGActivity);
                    return;
                }
                final Interstitial ad = (Interstitial) andSet.first;
                if (ad == null) {
                    throw new Exception("Ad is not loaded");
                }
                // The content callback receives the activity and is attached through the remote
                // service before show.
                final InterstitialContentCallback contentCallback = new InterstitialContentCallback(sciFiSelectWatchBGActivity);
                // If the ad is not an InterstitialAdImpl, the cast fails and the catch requests a new ad.
                final InterstitialAdImpl remoteAd = (InterstitialAdImpl) ad;
                try {
                    final AdManagerService service = remoteAd.service;
                    // Without a service no content callback is attached, but the ad is still
                    // shown.
                    if (service != null) {
                        service.setContentCallback(new ContentCallbackAdapter(contentCallback));
                    }
                }
                catch (RemoteException e) {
                    AdLog.logRemoteFailure("#007 Could not call remote method.", e);
                }
                ad.show(sciFiSelectWatchBGActivity);
            }
            catch (Exception ex) {
                // Any failure, including a missing ad or a failed cast, ends in a new request,
                // which loadInterstitial skips if one is already held or loading.
                loadInterstitial(sciFiSelectWatchBGActivity);
            }
        }
    }
}

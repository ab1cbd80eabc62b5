/*
 * Loads and shows one app open ad for the application and keeps its state in plain fields that
 * AppOpenLoadCallback and AppOpenShowCallback write. loadAd sends the request either through a
 * background LoadTask, when two configuration flags are on, or through a remote ad manager service
 * created on the calling thread. AppOpenLoadCallback stores the ad and its load time and clears
 * isLoading. AppOpenShowCallback drops the ad, clears isShowing and loads again. showAdIfAvailable
 * shows a fresh ad or, when none is ready, releases the caller at once and reloads if consent
 * allows.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import adsdk.Request;
import adsdk.RequestBuilder;

import client.AdManagerService;
import client.AdManagerTask;
import client.AppOpenAdImpl;
import client.AppOpenLoadCallbackWrapper;
import client.ClientApiBroker;
import client.ClientConfig;
import client.ClientRegistry;
import client.MediationAdapterCreator;
import client.RequestData;
import client.SizeSpec;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.kh;
import com.google.android.gms.internal.ads.mi;
import com.google.nativetemplates.utils.BaseApplication;

import app.consent.ConsentManager;

import executors.AdExecutors;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import logging.AdLog;

import requests.RequestParcels;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.R;

import tasks.LoadTask;

import wrappers.InstanceWrapper;

public final class AppOpenAdManager {
    public final BaseApplication application;
    /**
     * Filled by AppOpenLoadCallback and cleared by AppOpenShowCallback after the ad is dismissed
     * or fails to show.
     */
    public AppOpenAdImpl ad;
    public boolean isLoading;
    public boolean isShowing;
    /**
     * Milliseconds from Date at load time; isAdAvailable measures the four-hour age limit from it.
     */
    public long loadTime;
    public final ConsentManager consentInfo;

    public AppOpenAdManager(BaseApplication application) {
        this.application = application;
        Context applicationContext = application.getApplicationContext();
        // The shared ConsentManager is created on first use with the application context.
        if (ConsentManager.instance == null) {
            ConsentManager.instance = new ConsentManager(applicationContext);
        }
        consentInfo = ConsentManager.instance;
        this.ad = null;
        this.isLoading = false;
        this.isShowing = false;
        this.loadTime = 0;
    }

    // A loaded ad stays usable for four hours.
    public boolean isAdAvailable() {
        // Example: an ad loaded at 12:00 is available at 15:59, but at 16:00 the elapsed time
        // equals the limit and the ad counts as gone.
        long elapsed = new Date().getTime() - this.loadTime;
        long maxAge = TimeUnit.HOURS.toMillis(4);
        return this.ad != null && elapsed < maxAge;
    }

    public void loadAd(Context context) {
        // Prevents overlapping requests and avoids replacing a fresh ad.
        if (this.isLoading || this.isAdAvailable()) {
            return;
        }
        // Set before anything can fail; the load callback clears it, and so do the branches below
        // when no request is sent.
        this.isLoading = true;
        RequestBuilder builder = new RequestBuilder();
        Request request = new Request(builder);
        final String adUnitId = context.getResources().getString(R.string.open_ad_id);
        AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this);
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        // Off the main thread this throws IllegalStateException, leaving isLoading set.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        kh.a(context);
        // With both flags on, the work moves to the background executor with the same callback,
        // and this method returns right away.
        if (((Boolean) mi.d.j()).booleanValue()) {
            if (((Boolean) ClientConfig.instance.flags.get(kh.ia)).booleanValue()) {
                AdExecutors.background.execute(new LoadTask(context, adUnitId, request, loadCallback, 4, 0));
                return;
            }
        }
        RequestData adRequest = request.data;
        MediationAdapterCreator adapters = new MediationAdapterCreator();
        try {
            long requestTime = System.currentTimeMillis();
            SizeSpec sizeSpec = SizeSpec.create();
            ClientApiBroker api = ClientRegistry.instance.api;
            AdManagerService adManager = (AdManagerService) new AdManagerTask(api, context, sizeSpec, adUnitId, adapters).run(context, false);
            // A null service means no request is sent, so the next load may try again.
            if (adManager != null) {
                // The request is stamped with the time read before the service was created.
                adRequest.requestTime = requestTime;
                // The callback is registered before the request is sent, so the result reaches
                // AppOpenLoadCallback.
                adManager.setAppOpenCallback(new AppOpenLoadCallbackWrapper(loadCallback, adUnitId));
                adManager.loadRequest(RequestParcels.toParcel(context, adRequest));
            } else {
                this.isLoading = false;
            }
        }
        catch (RemoteException e) {
            AdLog.logRemoteFailure("#007 Could not call remote method.", e);
            this.isLoading = false;
        }
    }

    public void showAdIfAvailable(Activity activity, AdDismissListener dismissListener) {
        // A second call during a show returns without notifying the listener.
        if (this.isShowing) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }
        if (this.isAdAvailable()) {
            Log.d("AppOpenAdManager", "Will show ad.");
            AppOpenAdImpl ad = this.ad;
            AppOpenShowCallback fullScreenCallback = new AppOpenShowCallback(activity,this, dismissListener);
            // The show callback goes on the ad's holder before showing, so dismissal or failure
            // clears the ad and isShowing.
            ad.callbackHolder.contentCallback = fullScreenCallback;
            // Set before show, so a call made while the ad is on screen is turned away.
            this.isShowing = true;

            try {
                ad.service.show(new InstanceWrapper(activity), ad.callbackHolder);
            }
            catch (RemoteException e) {
                AdLog.logRemoteFailure("#007 Could not call remote method.", e);
                // Nothing is on screen, so the caller goes on.
                this.isShowing = false;
                dismissListener.onAdDismissed();
            }
        }
        else {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            // The listener runs before any reload, so the caller does not wait on a network load.
            dismissListener.onAdDismissed();
            if (this.consentInfo.canRequestAds()) {
                this.loadAd(this.application.context);
            }
        }
    }
}

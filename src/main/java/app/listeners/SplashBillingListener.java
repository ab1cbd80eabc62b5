/*
 * Serves the splash screen on three paths. As the query listener passed by
 * BillingConnectionListener's splash mode, it copies the purchase result into the billing prefs.
 * When consent info fails, it logs the error, starts ads if consent allows, and opens the next
 * screen if the countdown is no longer running. When an ad is dismissed, it opens the next screen
 * only if ads can be requested.
 */
package app.listeners;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.android.ump.FormError;

import app.ads.AdDismissListener;
import app.consent.ConsentManager;
import common.AppPrefs;

import java.util.Arrays;
import java.util.List;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSplashActivity;

public final class SplashBillingListener implements f3.o_2, AdDismissListener {

    public final SciFiSplashActivity activity;

    public SplashBillingListener(SciFiSplashActivity sciFiSplashActivity) {
        activity = sciFiSplashActivity;
    }

    @Override
    public final void a(billing.BillingResult billingResult, List list) {
        checks.KotlinChecks.checkNotNullParameter(billingResult, "billingResult1");
        checks.KotlinChecks.checkNotNullParameter(list, "list");
        // A nonzero response code leaves the stored purchase state unchanged.
        if (billingResult.responseCode == 0) {
            boolean hasPurchases = !list.isEmpty();
            SciFiSplashActivity activity = this.activity;
            // An empty list is treated as not purchased, with state 0.
            if (!hasPurchases) {
                AppPrefs prefs;
                prefs = activity.preferenceHelper;
                if (prefs == null) {
                    checks.KotlinChecks.throwUninitialized("sciFiPreferenceBilling");
                    throw null;
                }
                prefs.setPurchased(false);
                AppPrefs prefs2 = activity.preferenceHelper;
                if (prefs2 == null) {
                    checks.KotlinChecks.throwUninitialized("sciFiPreferenceBilling");
                    throw null;
                }
                prefs2.setPurchaseState(0);
                return;
            }
            // Each purchase overwrites both prefs, so with several purchases the last one decides;
            // for example, a state-4 purchase followed by any other leaves purchased true with
            // state 1.
            for (Purchase purchase : (List<Purchase>) list) {
                checks.KotlinChecks.checkNotNull(purchase);
                // The double negation means this branch runs when purchaseState equals 4, a
                // missing key counting as 1; that case is stored as not purchased, and any other
                // value as purchased.
                if (!(purchase.c.optInt("purchaseState", 1) != 4)) {
                    AppPrefs prefs = activity.preferenceHelper;
                    if (prefs == null) {
                        checks.KotlinChecks.throwUninitialized("sciFiPreferenceBilling");
                        throw null;
                    }
                    prefs.setPurchased(false);
                    AppPrefs prefs2 = activity.preferenceHelper;
                    if (prefs2 == null) {
                        checks.KotlinChecks.throwUninitialized("sciFiPreferenceBilling");
                        throw null;
                    }
                    prefs2.setPurchaseState(0);
                } else {
                    AppPrefs prefs = activity.preferenceHelper;
                    if (prefs == null) {
                        checks.KotlinChecks.throwUninitialized("sciFiPreferenceBilling");
                        throw null;
                    }
                    prefs.setPurchased(true);
                    AppPrefs prefs2 = activity.preferenceHelper;
                    if (prefs2 == null) {
                        checks.KotlinChecks.throwUninitialized("sciFiPreferenceBilling");
                        throw null;
                    }
                    prefs2.setPurchaseState(1);
                }
            }
        }
    }

    public final void onConsentInfoFailed(FormError billingError) {
        SciFiSplashActivity activity = this.activity;

        if (billingError != null) {
            String tag = activity.className;
            // Produces "code: message"; for example, code 3 with message "x" gives "3: x". copyOf
            // with length 2 copies the two-element array as it is.
            String message = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(billingError.errorCode), billingError.message}, 2));
            checks.KotlinChecks.checkNotNullExpressionValue(message, "format(...)");
            Log.w(tag, message);
        }

        // Runs whether or not an error was passed.
        ConsentManager consentManager = activity.consentManager;
        if (consentManager == null) {
            checks.KotlinChecks.throwUninitialized("googleMobileAdsConsentManager");
            throw null;
        }
        // Mobile ads are initialized only when the consent manager allows ad requests.
        if (consentManager.canRequestAds()) {
            activity.initializeMobileAds();
        }

        // SplashCountdownTimer keeps startTime at the remaining whole seconds plus one (2500 ms
        // left gives 3) and sets it to 0 on finish; the next screen opens here only once the timer
        // has finished or never ran.
        if (activity.startTime <= 0) {
            activity.openNextScreen();
        }
    }

    @Override
    public final void onAdDismissed() {
        Log.e("MY__HOME", "111----onFinish: ");

        SciFiSplashActivity activity = this.activity;
        ConsentManager consentManager = activity.consentManager;

        if (consentManager == null) {
            checks.KotlinChecks.throwUninitialized("googleMobileAdsConsentManager");
            throw null;
        }

        // If ads cannot be requested, this callback does not move past the splash screen.
        if (consentManager.canRequestAds()) {
            activity.openNextScreen();
        }
    }
}

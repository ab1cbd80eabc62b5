/*
 * Handles the end of a billing connection attempt for two screens, with a mode fixed by the
 * constructor used: 0 for the splash screen and 1 for the subscribe screen. When setup finishes,
 * it builds a query whose A field is "inapp" and passes it to the billing client's o method
 * together with a listener for that screen. Splash mode sends the query without checking the
 * response code, while subscribe mode sends it only on code 0. On disconnect, only subscribe mode
 * reacts, by showing a snackbar.
 */
package app.listeners;

import android.util.Log;

import databinding.SubscribeBinding;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSplashActivity;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSubscribeActivity;

public final class BillingConnectionListener implements billing.BillingSetupCallback {

    /**
     * 0 comes from the splash constructor and 1 from the subscribe one; the switches treat any
     * nonzero value as subscribe mode.
     */
    public final int mode;
    public final billing.BillingClientHolder billingClient;
    /**
     * Stored as the shared callback type and cast back per mode; each constructor accepts only the
     * matching activity type, so the cast follows the mode.
     */
    public final app.dispatch.ActivityCallback activity;

    public BillingConnectionListener(billing.BillingClientHolder billingClient, SciFiSplashActivity activity) {
        this.mode = 0;
        this.billingClient = billingClient;
        this.activity = activity;
    }

    public BillingConnectionListener(SciFiSubscribeActivity activity, billing.BillingClientHolder billingClient) {
        this.mode = 1;
        this.activity = activity;
        this.billingClient = billingClient;
    }

    @Override
    public final void onBillingSetupFinished(billing.BillingResult billingResult) {
        app.dispatch.ActivityCallback activity = this.activity;
        billing.BillingClientHolder billingClient = this.billingClient;

        switch (mode) {
            // No response-code check in this branch, so the query is issued even when setup
            // reported a failure.
            case 0: {
                checks.KotlinChecks.checkNotNullParameter(billingResult, "billingResult");
                Log.e("onBillingSetup", "onBillingSetupFinished: ");
                u0.v_2 queryParams = new u0.v_2();
                queryParams.A = "inapp";
                billingClient.o(new j5.i_2(queryParams, 0), new SplashBillingListener((SciFiSplashActivity) activity));
                break;
            }
            default:
                checks.KotlinChecks.checkNotNullParameter(billingResult, "billingResult");
                // Any code other than 0 ends the call silently, with no query and no message to
                // the user.
                if (billingResult.responseCode == 0) {
                    checks.KotlinChecks.checkNotNull(billingClient);
                    u0.v_2 queryParams = new u0.v_2();
                    queryParams.A = "inapp";
                    billingClient.o(new j5.i_2(queryParams, 0), new SubscribeBillingListener((SciFiSubscribeActivity) activity));
                }
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        switch (mode) {
            case 0:
                break;
            default:
                SubscribeBinding binding = ((SciFiSubscribeActivity) this.activity).binding;
                // A null binding means the activity never set it; the throw null ends the branch
                // so the snackbar line is never reached with a null layout.
                if (binding == null) {
                    checks.KotlinChecks.throwUninitialized("binding");
                    throw null;
                }
                SciFiSubscribeActivity.showSnackbar(binding.contentLayout, "Something want wrong, Try again");
        }
    }
}

package app.listeners;

import android.util.Log;

import app.databinding.SubscribeBinding;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSplashActivity;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSubscribeActivity;

public final class BillingConnectionListener implements f3.d_2 {

    public final int mode;
    public final h.a_2 billingClient;
    public final g.l_2 activity;

    public BillingConnectionListener(f3.c_2 billingClient, SciFiSplashActivity activity) {
        this.mode = 0;
        this.billingClient = billingClient;
        this.activity = activity;
    }

    public BillingConnectionListener(SciFiSubscribeActivity activity, f3.c_2 billingClient) {
        this.mode = 1;
        this.activity = activity;
        this.billingClient = billingClient;
    }

    @Override
    public final void a(f3.j_2 billingResult) {
        g.l_2 activity = this.activity;
        h.a_2 billingClient = this.billingClient;

        switch (mode) {
            case 0: {
                i7.a_2.h(billingResult, "billingResult");
                Log.e("onBillingSetup", "onBillingSetupFinished: ");
                u0.v_2 queryParams = new u0.v_2();
                queryParams.A = "inapp";
                billingClient.o(new j5.i_2(queryParams, 0), new SplashBillingListener((SciFiSplashActivity) activity));
                break;
            }
            default:
                i7.a_2.h(billingResult, "billingResult");
                if (billingResult.a == 0) {
                    i7.a_2.e(billingClient);
                    u0.v_2 queryParams = new u0.v_2();
                    queryParams.A = "inapp";
                    billingClient.o(new j5.i_2(queryParams, 0), new SubscribeBillingListener((SciFiSubscribeActivity) activity));
                }
        }
    }

    @Override
    public final void b() {
        switch (mode) {
            case 0:
                break;
            default:
                SubscribeBinding binding = ((SciFiSubscribeActivity) this.activity).binding;
                if (binding == null) {
                    i7.a_2.C("binding");
                    throw null;
                }
                SciFiSubscribeActivity.showSnackbar(binding.contentLayout, "Something want wrong, Try again");
        }
    }
}

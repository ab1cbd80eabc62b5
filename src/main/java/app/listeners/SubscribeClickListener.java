/*
 * Click handler for the subscribe screen, with the action picked by mode. Mode 0 goes back. Mode 1
 * builds a new billing client, stores it on the activity, and connects it with a subscribe-mode
 * BillingConnectionListener. Modes 2 and 3 both launch the purchase flow when product details are
 * loaded and show a toast otherwise. Any other mode opens the promo dialog with a
 * BillingSetupListener.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import tasks.ListenerHolder;
import app.promo.PromoDialogController;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSubscribeActivity;

public final class SubscribeClickListener implements View.OnClickListener {

    public final int mode;
    public final SciFiSubscribeActivity activity;

    public SubscribeClickListener(SciFiSubscribeActivity sciFiSubscribeActivity, int i) {
        mode = i;
        activity = sciFiSubscribeActivity;
    }

    @Override
    public final void onClick(View view) {
        SciFiSubscribeActivity activity;

        switch (mode) {
            case 0:
                activity = this.activity;
                activity.onBackPressed();
                break;
            case 1:
                activity = this.activity;
                SciFiSubscribeActivity context = activity.activity;

                // A null context field throws an uninitialized-property exception before any
                // client is built.
                if (context == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }

                billing.BillingClientBuilder builder = new billing.BillingClientBuilder(context);
                builder.options = new billing.BillingOptions(false);
                builder.listener = new ListenerHolder(1);
                billing.BillingClientHolder holder = builder.build();
                // The holder is stored on the activity before startConnection, so the activity and
                // the connection listener refer to the same client.
                activity.billingClient = holder;
                holder.startConnection(new BillingConnectionListener(activity, holder));
                break;
            case 2:
                activity = this.activity;
                // With an empty product list, the purchase flow is not launched and a toast is
                // shown instead.
                if (activity.productDetailsList.size() > 0) {
                    activity.launchPurchaseFlow();
                } else {
                    lorrivik.redpandaonmywatch.futurescifiinmywatch.AppLogKt.toast(activity, "Something want wrong...");
                }
                break;
            case 3:
                activity = this.activity;
                // Same as mode 2; the two modes behave identically.
                if (activity.productDetailsList.size() > 0) {
                    activity.launchPurchaseFlow();
                } else {
                    lorrivik.redpandaonmywatch.futurescifiinmywatch.AppLogKt.toast(activity, "Something want wrong...");
                }
                break;
            default:
                activity = this.activity;
                // Mode 4 and any higher value open the promo dialog.
                BillingSetupListener listener = new BillingSetupListener(activity);
                ((Dialog) new PromoDialogController(activity, listener).dialog).show();
        }
    }
}

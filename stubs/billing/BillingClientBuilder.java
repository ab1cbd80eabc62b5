// Stand-in for Play Billing's BillingClient.Builder.
package billing;

import android.content.Context;

public final class BillingClientBuilder {
    public final Context context;
    public BillingOptions options;
    public PurchasesUpdatedListener listener;

    public BillingClientBuilder(Context context) {
        this.context = context;
    }

    /**
     * Options are ignored here, while Play Billing's build also throws when pending purchases were
     * not enabled.
     */
    public BillingClientHolder build() {
        if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        return new BillingClientHolder(context, listener);
    }
}

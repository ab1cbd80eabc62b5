// Stand-in for Play Billing's no-op PurchasesUpdatedListener.
package tasks;

import java.util.List;

import billing.BillingResult;
import billing.PurchasesUpdatedListener;

public final class ListenerHolder implements PurchasesUpdatedListener {
    public final int kind;

    public ListenerHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {}
}

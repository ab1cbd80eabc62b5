// Stand-in for Play Billing's BillingClientStateListener.
package billing;

public interface BillingSetupCallback {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}

// Stand-in for Play Billing's PendingPurchasesParams.
package billing;

public final class BillingOptions {
    public final boolean prepaidPlans;

    public BillingOptions(boolean prepaidPlans) {
        this.prepaidPlans = prepaidPlans;
    }
}

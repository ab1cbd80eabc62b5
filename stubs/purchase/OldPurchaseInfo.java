// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams.
package purchase;

public final class OldPurchaseInfo {
    public String purchaseToken;
    public int replacementMode;
    public String externalTransactionId;
}

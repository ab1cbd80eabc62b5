// Stand-in for Play Billing's BillingFlowParams (built field by field).
package billing;

import java.util.List;

import purchase.OldPurchaseInfo;

public final class BillingFlowBuilder {
    public boolean hasPackageName;
    public String obfuscatedAccountId;
    public String obfuscatedProfileId;
    public OldPurchaseInfo oldPurchaseInfo;
    public List detailsList;
    public boolean offerPersonalized;
    public List productParamsList;

    public BillingFlowBuilder(int kind) {}
}

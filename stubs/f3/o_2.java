// Stand-in for Play Billing's PurchasesResponseListener (obfuscated name).
package f3;

import billing.BillingResult;

import java.util.List;

public interface o_2 {
    void a(BillingResult billingResult, List purchases);
}

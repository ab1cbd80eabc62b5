/*
 * Receives three billing answers for SciFiSubscribeActivity and writes the results into that
 * activity's state. Product details fill its list, the stored price and the price label. A
 * purchase update and a restore result both go through unlockIfPurchased. When an item qualifies,
 * that method marks premium in the preferences, opens the picker screen and closes this one.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.Purchase;

import java.util.List;

import billing.BillingResult;
import billing.ProductDetails;
import billing.ProductDetailsResponseListener;
import billing.PurchasesUpdatedListener;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSelectWatchBGActivity;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSubscribeActivity;

/**
 * Billing answers for the subscription screen: the product (its price is shown and stored), a
 * purchase, and a restore. Only a purchase that billing reports as purchased unlocks premium.
 */
public final class SubscribeBillingListener implements PurchasesUpdatedListener, ProductDetailsResponseListener, f3.o_2 {
    public final SciFiSubscribeActivity activity;

    public SubscribeBillingListener(SciFiSubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // An error code or an empty list returns early, leaving the previous list, the price and
        // the loading frame as they were.
        if (billingResult.responseCode != BillingResult.OK || productDetailsList.isEmpty()) {
            return;
        }
        activity.productDetailsList.clear();
        activity.productDetailsList.addAll(productDetailsList);
        // Only the first product's offer is read. A null offer leaves the price unset, but the
        // loading frame is still hidden.
        ProductDetails.OneTimeOffer offer = productDetailsList.get(0).a();
        if (offer != null) {
            activity.preferenceHelper.putString("product_data_price", offer.formattedPrice);
            activity.binding.productPrice.setText(offer.formattedPrice);
        }
        activity.binding.loadProducts.setVisibility(View.GONE);
    }

    // A finished purchase flow.
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        if (billingResult.responseCode == BillingResult.OK && purchases != null) {
            unlockIfPurchased(purchases);
        }
    }

    // The restore query's owned purchases.
    @Override
    public void a(BillingResult billingResult, List purchases) {
        // Short-circuit: on a failed query unlockIfPurchased is not called. The snackbar shows
        // both in that case and when no item qualifies.
        if (billingResult.responseCode != BillingResult.OK || !unlockIfPurchased(purchases)) {
            SciFiSubscribeActivity.showSnackbar(activity.binding.contentLayout, "No purchase found");
        }
    }

    /**
     * Returns true after handling the first qualifying item. An empty list returns false.
     */
    private boolean unlockIfPurchased(List purchases) {
        for (Object item : purchases) {
            // A missing purchaseState defaults to 1 and so counts. For example, an item with state
            // 0 or none unlocks, while an item with state 4 is skipped.
            if (((Purchase) item).c.optInt("purchaseState", 1) != 4) {
                // Both flags are set: isPurchased, and the int "Premium" = 1 that isPremium reads.
                activity.preferenceHelper.setPurchased(true);
                activity.preferenceHelper.setPurchaseState(1);
                // The first qualifying item opens the picker and closes this screen. The return
                // then stops the loop, so later items are not looked at.
                activity.startActivity(new Intent(activity, SciFiSelectWatchBGActivity.class));
                activity.finish();
                return true;
            }
        }
        return false;
    }
}

// Stand-in for Play Billing's BillingClient: connects, serves the queried product with a price, owns no
// purchase, and a purchase flow ends unpaid. Only a test's own recordPurchase() adds an owned purchase.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import params.ProductDetailsQuery;

public final class BillingClientHolder {
    /**
     * Owned purchases are static, so every client sees them until clearPurchases runs.
     */
    private static final List<Purchase> OWNED = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean connected;

    public BillingClientHolder(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: the store now reports this purchase as owned. */
    public static synchronized void recordPurchase(Purchase purchase) {
        OWNED.add(purchase);
    }

    /** For tests only: the store forgets every owned purchase. */
    public static synchronized void clearPurchases() {
        OWNED.clear();
    }

    public void startConnection(BillingSetupCallback callback) {
        main.post(() -> {
            connected = true;
            callback.onBillingSetupFinished(new BillingResult(BillingResult.OK, ""));
        });
    }

    public void endConnection() {
        connected = false;
    }

    private BillingResult state() {
        return connected ? new BillingResult(BillingResult.OK, "")
                : new BillingResult(BillingResult.SERVICE_DISCONNECTED, "Service disconnected.");
    }

    // queryPurchasesAsync
    public void o(j5.i_2 params, f3.o_2 callback) {
        List<Purchase> owned;
        synchronized (BillingClientHolder.class) {
            owned = new ArrayList<>(OWNED);
        }
        BillingResult result = state();
        // connected is read when the post runs, so endConnection in between gives an OK result
        // with an empty list.
        main.post(() -> callback.a(result, connected ? owned : new ArrayList<>()));
    }

    public void queryProductDetails(ProductDetailsQuery query, ProductDetailsResponseListener callback) {
        List<ProductDetails> found = new ArrayList<>();
        BillingResult result = state();
        if (connected) {
            try {
                for (Object item : query.productList) {
                    ProductQuery product = (ProductQuery) item;
                    // Every product, subscriptions too, gets this same one-time offer with no
                    // offer token and no subscription offers, unlike Play Billing.
                    JSONObject offer = new JSONObject().put("formattedPrice", "$4.99")
                            .put("priceAmountMicros", 4990000L).put("priceCurrencyCode", "USD");
                    found.add(new ProductDetails(new JSONObject().put("productId", product.productId)
                            .put("type", product.productType).put("oneTimePurchaseOfferDetails", offer).toString()));
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        main.post(() -> callback.onProductDetailsResponse(result, found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowBuilder params) {
        BillingResult result = state();
        if (result.responseCode == BillingResult.OK) {
            main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResult.USER_CANCELED, "Purchase not completed."), null));
        }
        return result;
    }
}

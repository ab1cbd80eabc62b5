/*
 * Requests product details once billing setup reports success. It builds a single query for the
 * "all_features" product of type "inapp", checks that the list is not empty and that its products
 * share one type, and passes the query to the activity's billing client with a
 * SubscribeBillingListener to receive the results. When the billing service disconnects, it ends
 * the activity's connection and starts a new one with a fresh listener of this class, so the next
 * setup result goes through the same path.
 */
package app.listeners;

import java.util.HashSet;

import app.dispatch.ProductQueryParams;
import billing.BillingClientHolder;
import billing.BillingResult;
import billing.BillingSetupCallback;
import billing.ProductQuery;
import checks.ArrayChecks;
import collect.ArrayFixedList;
import collect.FixedList;
import collect.FixedListIterator;
import common.ProductQueryBuilder;
import params.ProductDetailsQuery;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSubscribeActivity;

public final class BillingSetupListener implements BillingSetupCallback, callbacks.PromoListener {
    public final SciFiSubscribeActivity activity;

    public BillingSetupListener(SciFiSubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Any response code other than 0 is ignored: no query is built and nothing is reported.
        if (billingResult.responseCode == 0) {
            final SciFiSubscribeActivity activity = this.activity;
            ProductQueryParams productQueryParams = new ProductQueryParams((Object) null);
            ProductQueryBuilder productQueryBuilder = new ProductQueryBuilder((Object) null);
            productQueryBuilder.productId = "all_features";
            productQueryBuilder.productType = "inapp";
            final ProductQuery productQuery = new ProductQuery(productQueryBuilder);
            Object[] products = {productQuery};
            ArrayChecks.checkNotNull(1, products);
            // The array holds exactly one query, so the count of 1 matches it and the list has
            // size 1.
            ArrayFixedList productList = FixedList.fromArray(1, products);
            if (productList == null || productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            // Every queried product except play pass subscriptions must share one product type.
            HashSet productTypes = new HashSet<>();
            FixedListIterator iterator = productList.listIterator(0);
            while (iterator.hasNext()) {
                ProductQuery product = (ProductQuery) iterator.next();
                if (!"play_pass_subs".equals(product.productType)) {
                    productTypes.add(product.productType);
                }
            }
            // Example: the one "inapp" product leaves the set as {"inapp"}, size 1, so nothing is
            // thrown; adding a product of any second type other than "play_pass_subs" would make
            // the size 2 and throw.
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            // The converted list is stored in the params before the null test, and a null result
            // throws instead of sending a query.
            if ((productQueryParams.productList = com.google.android.gms.internal.play_billing.y_2.r(productList)) == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            ProductDetailsQuery productDetailsQuery = new ProductDetailsQuery(productQueryParams);
            BillingClientHolder billingClient = activity.billingClient;
            // The product details go to a new SubscribeBillingListener bound to the same activity.
            billingClient.queryProductDetails(productDetailsQuery, new SubscribeBillingListener(activity));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        SciFiSubscribeActivity activity = this.activity;
        BillingClientHolder billingClient = activity.billingClient;
        // The old connection is ended before a new one starts, and both calls use the activity's
        // billingClient field.
        billingClient.endConnection();
        BillingClientHolder billingClient2 = activity.billingClient;
        billingClient2.startConnection(new BillingSetupListener(activity));
    }
}

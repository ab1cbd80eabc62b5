// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams.
package billing;

import common.ProductParamsBuilder;

public final class ProductDetailsParams {
    public final ProductDetails a;
    public final String offerToken;

    /**
     * No null check here, while Play Billing's build throws without product details.
     */
    public ProductDetailsParams(ProductParamsBuilder builder) {
        a = (ProductDetails) builder.productDetails;
        offerToken = (String) builder.offerToken;
    }
}

// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams.Builder.
package common;

public final class ProductParamsBuilder {
    public Object productDetails;
    public Object offerToken;

    public ProductParamsBuilder(Object unused) {}
}

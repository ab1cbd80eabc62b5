// Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder.
package common;

public final class ProductQueryBuilder {
    public String productId;
    public String productType;

    public ProductQueryBuilder(Object unused) {}
}

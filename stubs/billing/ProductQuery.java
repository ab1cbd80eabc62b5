// Stand-in for Play Billing's QueryProductDetailsParams.Product.
package billing;

import common.ProductQueryBuilder;

public final class ProductQuery {
    public final String productId;
    public final String productType;

    /**
     * Unlike Play Billing, a null id or type passes.
     */
    public ProductQuery(ProductQueryBuilder builder) {
        productId = builder.productId;
        productType = builder.productType;
    }
}

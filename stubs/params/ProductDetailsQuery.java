// Stand-in for Play Billing's QueryProductDetailsParams.
package params;

import app.dispatch.ProductQueryParams;

import java.util.List;

public final class ProductDetailsQuery {
    public final List productList;

    public ProductDetailsQuery(ProductQueryParams builder) {
        productList = builder.productList;
    }
}

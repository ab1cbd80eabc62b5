// Stand-in for Play Billing's QueryProductDetailsParams.Builder (renamed into this package).
package app.dispatch;

import java.util.List;

public final class ProductQueryParams {
    public List productList;

    public ProductQueryParams(Object unused) {}
}

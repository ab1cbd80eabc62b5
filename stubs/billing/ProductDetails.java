// Stand-in for Play Billing's ProductDetails: b is its JSON, a() its one-time offer, h its subscription offers.
package billing;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProductDetails {
    public final JSONObject b;
    public final Object h;

    public ProductDetails(String json) throws JSONException {
        b = new JSONObject(json);
        h = b.optJSONArray("subscriptionOfferDetails");
    }

    public String getProductId() {
        return b.optString("productId");
    }

    public OneTimeOffer a() {
        JSONObject offer = b.optJSONObject("oneTimePurchaseOfferDetails");
        return offer == null ? null : new OneTimeOffer(offer);
    }

    /** The one-time purchase offer: b is its offer token. */
    public static final class OneTimeOffer {
        public final String b;
        public final String formattedPrice;

        OneTimeOffer(JSONObject offer) {
            b = offer.optString("offerToken", null);
            formattedPrice = offer.optString("formattedPrice");
        }
    }
}

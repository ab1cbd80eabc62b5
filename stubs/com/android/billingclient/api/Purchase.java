// Stand-in for Play Billing's Purchase: c is its JSON (purchaseState 1 purchased, 4 pending).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final String a;
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        a = json;
        c = new JSONObject(json);
    }
}

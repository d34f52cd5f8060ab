// Stand-in for Google Play Billing, which is not served here: it connects, owns nothing, and a purchase ends unpaid.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public final class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray list = c.optJSONArray("productIds");
        for (int i = 0; list != null && i < list.length(); i++) skus.add(list.optString(i));
        return skus;
    }

    public ArrayList<String> c() {
        return getSkus();
    }
}

// Stand-in: Play Billing's Purchase (its original JSON) under the field name the app uses (see e3/b_2).
package com.android.billingclient.api;

import org.json.JSONObject;

public class Purchase {
    public final JSONObject c;

    public Purchase(JSONObject json) {
        c = json;
    }
}

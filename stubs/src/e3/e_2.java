// Stand-in: Play Billing's ProductDetails under the obfuscated names that BillingRepository uses (see e3/b_2).
package e3;

import org.json.JSONObject;

import java.util.List;

public class e_2 {
    public final String d;
    public final JSONObject b;
    /** Subscription offers: none for an in-app product. */
    public List<Object> h;

    public e_2(String productType, JSONObject json) {
        d = productType;
        b = json;
    }

    /** One-time offer details; an in-app product of the stand-in has no offer token. */
    public Offer a() {
        return null;
    }

    public static class Offer {
        public String a;
    }
}

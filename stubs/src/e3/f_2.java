// Stand-in: Play Billing's QueryProductDetailsParams (+ Product) under the names BillingRepository uses (see e3/b_2).
package e3;

import java.util.List;

public class f_2 {
    public static class a_2 {
        public List<b_2> a;
    }

    public static class b_2 {
        public final String a;
        public final String b;

        public b_2(a_2 builder) {
            a = builder.a;
            b = builder.b;
        }

        public static class a_2 {
            public String a;
            public String b;
        }
    }
}

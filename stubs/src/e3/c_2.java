// Stand-in: Play Billing's BillingFlowParams under the obfuscated names that BillingRepository uses (see e3/b_2).
package e3;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public boolean a;
    public b_2 b;
    public List<a_2> c;
    public ArrayList<Object> d;

    public c_2(int unused) {
    }

    public static class a_2 {
        public final e_2 a;
        public final String b;

        public a_2(a_3 builder) {
            a = builder.a;
            b = builder.b;
        }

        public static class a_3 {
            public e_2 a;
            public String b;
        }
    }

    public static class b_2 {
    }
}

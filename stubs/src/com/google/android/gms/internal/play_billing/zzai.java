// Stand-in: Play Billing's internal immutable list helpers, under the names BillingRepository uses (see e3/b_2).
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class zzai {
    public static <E> List<E> zzj(Collection<? extends E> items) {
        return Collections.unmodifiableList(new ArrayList<E>(items));
    }

    public static <E> List<E> zzk() {
        return Collections.emptyList();
    }
}

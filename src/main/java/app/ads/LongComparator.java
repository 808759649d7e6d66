/*
 * Orders boxed Long values ascending with Long.compare; a non-Long fails on the cast and a null on
 * unboxing.
 */
package app.ads;

import java.util.Comparator;

public final class LongComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        long l1 = ((Long) o1).longValue();
        long l2 = ((Long) o2).longValue();
        return Long.compare(l1, l2);
    }
}

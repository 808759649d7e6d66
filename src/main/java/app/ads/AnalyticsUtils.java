/*
 * Groups unrelated helpers with one instance role: the int kind chosen at construction selects
 * which measurement value get returns, and the same object trims oversized stack traces. The
 * static helpers turn timed events into bundles, build view models by reflection, compare objects
 * with null handling, derive a font style code, test for spans, map ordinals and look up paired
 * strings. They share no state; only get reads kind.
 */
package app.ads;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Spanned;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.measurement.zzow;
import com.google.android.gms.internal.measurement.zzrl;

import crashes.StackTraceTrimmer;
import events.TimedEvent;
import fonts.Slant;
import fonts.Weight;
import nullcheck.NullChecks;

import java.util.ArrayList;

public class AnalyticsUtils implements FlagSource, StackTraceTrimmer {
    public final int kind;

    public AnalyticsUtils(int kind) {
        this.kind = kind;
    }

    /**
     * Each TimedEvent becomes its own Bundle in list order; an element of another type fails the
     * cast with ClassCastException.
     */
    public static final ArrayList toEventBundles(ArrayList list) {
        ArrayList bundles = new ArrayList<>();
        for (TimedEvent event : (ArrayList<TimedEvent>) list) {
            BaseBundle bundle = new Bundle();
            bundle.putInt("event_type", event.type());
            bundle.putLong("event_timestamp", event.timestamp());
            bundles.add(bundle);
        }
        return bundles;
    }

    public static ViewModel createViewModel(Class modelClass) {
        try {
            try {
                // Uses the no-argument constructor, so a class lacking one ends in the
                // RuntimeException below with the reflective error as cause.
                Object o = modelClass.getDeclaredConstructor(null).newInstance(null);
                NullChecks.checkExpressionNotNull(o, "{\n            modelClass\u2026).newInstance()\n        }");
                return (ViewModel) o;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InstantiationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean areEqual(Object o, Object o1) {
        return o == o1 || o != null && o.equals(o1);
    }

    // Combines weight and slant into a style code: 0 plain, 1 bold, 2 slanted, 3 both.
    public static final int styleCode(Weight weight, int slant) {
        // Weights at or above BOLD_THRESHOLD count as bold; a bold weight with a matching slant
        // gives 3, a lighter one without it gives 0.
        int compareTo = weight.compareTo(Weight.BOLD_THRESHOLD);
        int style = 0;
        int bold;
        if (compareTo >= 0) {
            bold = 1;
        } else {
            bold = 0;
        }
        boolean slanted = Slant.matches(slant, 1);
        if (slanted && bold != 0) {
            style = 3;
        } else if (bold != 0) {
            style = 1;
        } else if (slanted) {
            style = 2;
        }
        return style;
    }

    public static final boolean hasSpan(Spanned spanned, Class type) {
        // Starting at -1 lets a span beginning at index 0 count; nextSpanTransition returns the
        // limit when no span of the type changes, so any other value means one exists.
        return spanned.nextSpanTransition(-1, spanned.length(), type) != spanned.length();
    }

    // Maps a zero-based ordinal to its one-based code, falling back to 1.
    public static int fromOrdinal(int i) {
        // Code is ordinal plus one, so 0 gives 1 and 5 gives 6; inputs outside 0 to 5, such as 9
        // or -1, fall through to 1.
        int[] codes = {1, 2, 3, 4, 5, 6};
        for (int index = 0; index < 6; index++) {
            int code = codes[index];
            int ordinal = code - 1;
            if (code == 0) {
                throw null;
            }
            if (ordinal == i) {
                return code;
            }
        }
        return 1;
    }

    // Returns the value paired with the given key, or null if the key is absent.
    public static String valueFor(String key, String[] keys, String[] values) {
        // Only indices present in both arrays are searched; a null key matches a null entry, and
        // with duplicate keys the first wins.
        int min = Math.min(keys.length, values.length);
        for (int i = 0; i < min; i++) {
            String candidate = keys[i];
            if (key == null && candidate == null ? true : key == null ? false : key.equals(candidate)) {
                return values[i];
            }
        }
        return null;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTraceElementArr) {
        // Up to 1024 frames the same array comes back; 3000 frames keep indices 0 to 511 and 2488
        // to 2999.
        if (stackTraceElementArr.length <= 1024) {
            return stackTraceElementArr;
        }
        StackTraceElement[] stackTraceElementArr2 = new StackTraceElement[1024];
        System.arraycopy(stackTraceElementArr, 0, stackTraceElementArr2, 0, 512);
        System.arraycopy(stackTraceElementArr, stackTraceElementArr.length - 512, stackTraceElementArr2, 512, 512);
        return stackTraceElementArr2;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return (int) zzow.zzag();
            case 1:
                return (int) zzow.zzam();
            case 2:
                return zzow.zzax();
            default:
                return zzrl.zze();
        }
    }

    /**
     * T is taken as an unchecked type at the call site, so any throwable escapes undeclared; the
     * return type only lets callers write throw before it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

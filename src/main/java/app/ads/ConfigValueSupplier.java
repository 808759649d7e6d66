/*
 * Pairs a kind-selected measurement value source with static helpers for packing floats, matching
 * key codes, unwrapping failed states and throwing argument errors. Only get reads kind; the
 * helpers share no state.
 */
package app.ads;

import android.view.KeyEvent;

import com.google.android.gms.internal.measurement.zzow;
import com.google.android.gms.internal.measurement.zzpp;

import coroutines.FailedState;
import keyinput.KeyEvents;
import nullcheck.NullChecks;
import results.Failures;

public final class ConfigValueSupplier implements FlagSource {
    public final int kind;

    public ConfigValueSupplier(int kind) {
        this.kind = kind;
    }

    // Packs two floats into one long, the first one in the high 32 bits.
    public static final long packFloats(float first, float second) {
        long high = Float.floatToRawIntBits(first);
        // Masking keeps the second float's sign extension out of the high half; packFloats(1.0f,
        // 2.0f) gives 0x3F80000040000000.
        return Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
    }

    public static final boolean isKey(int keyCode, KeyEvent event) {
        // Only the high 32 bits of the packed value are compared with keyCode.
        return (int) (KeyEvents.keyOf(event) >> 32) == keyCode;
    }

    public static void requireNonNull(Object o, String message) {
        if (o == null) {
            throw new NullPointerException(message);
        }
    }

    public static final Object toResult(Object o) {
        // A FailedState becomes Failures.wrap of its cause; every other value passes through as
        // is.
        return o instanceof FailedState ? Failures.wrap(((FailedState) o).cause) : o;
    }

    public static final void throwIllegalArgument(String message) {
        NullChecks.checkParameterNotNull(message, "message");
        throw new IllegalArgumentException(message);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return zzpp.zzb();
            case 1:
                return zzow.zzr();
            case 2:
                return zzow.zzat();
            default:
                // Any kind other than 0, 1 or 2 reaches this branch, whose result is narrowed to
                // int.
                return (int) zzow.zzal();
        }
    }
}

/*
 * Holds small static helpers and serves as a listener. As a success listener it half-closes the
 * call it receives; as a bundle parser it picks one of three parsers by kind.
 */
package app.grpc;

import android.os.Bundle;

import com.applovin.impl.cl;
import com.applovin.impl.fo;
import com.applovin.impl.na;
import com.applovin.impl.o2_2;
import com.applovin.impl.sj;
import com.google.android.gms.tasks.OnSuccessListener;
import com.mbridge.msdk.foundation.tools.af;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rpc.RpcCall;

public final class BundleParser
        implements OnSuccessListener,
                o2_2.a_2 {

    /**
     * Adds i to the float's hash, then multiplies by i2, wrapping silently on overflow; for
     * example f = 0.0f hashes to 0, so i = 3 and i2 = 31 give 93.
     */
    public static int scaledHash(float f, int i, int i2) {
        return (Float.hashCode(f) + i) * i2;
    }

    /**
     * The setting stores the duration in milliseconds; for example 2 with SECONDS is stored as
     * 2000L.
     */
    public static sj durationSetting(String name, long duration, TimeUnit timeUnit) {
        return sj.a(name, Long.valueOf(timeUnit.toMillis(duration)));
    }

    /**
     * Copying first means later changes to hashMap do not show through the returned view.
     */
    public static Map unmodifiableCopy(HashMap hashMap) {
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    /**
     * The message is str followed by str2; str3 is passed as the first argument.
     */
    public static void logJoined(String str, String str2, String str3) {
        af.b(str3, new StringBuilder(str).append(str2).toString());
    }

    /**
     * The success result must be an RpcCall, or this throws ClassCastException.
     */
    @Override
    public final void onSuccess(Object call) {
        ((RpcCall) call).halfClose();
    }

    @Override
    public final o2_2 a(Bundle bundle) {
        // Kind 0, and any value other than 1 or 2, falls to na.d.
        switch (kind) {
            case 1:
                return cl.d(bundle);
            case 2:
                return fo.d_2.b(bundle);
            default:
                return na.d(bundle);
        }
    }

    // Selects which parser a(Bundle) uses.
    public final int kind;

    public BundleParser(int kind) {
        this.kind = kind;
    }

}

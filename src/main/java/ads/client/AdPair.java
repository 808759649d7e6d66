/*
 * Holds a zzbfa together with a zzbfx that may be null, exposed as AdPairBase. Both are final and
 * set once by the constructor.
 */
package ads.client;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzbfa;
import com.google.android.gms.internal.ads.zzbfx;

import ads.AdPairBase;

public final class AdPair implements AdPairBase {

    public final zzbfa primary;

    @Nullable
    public final zzbfx secondary;

    public AdPair(zzbfa primary, @Nullable zzbfx secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}

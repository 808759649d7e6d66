/*
 * Holds three lookup tables, each indexed by an enum constant's ordinal and holding a fixed case
 * number from 1 upward, so the numbers stay stable even if an enum reorders its constants. The
 * static block fills them once when the class loads, and each table is sized by its enum's
 * values().length.
 */
package app.ads;

import com.google.android.gms.internal.measurement.zzfx;
import com.google.android.gms.internal.measurement.zzs;

public final class SwitchMaps {
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzfx$zza$zzd = new int[zzfx.zza.zzd.values().length];
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzfx$zza$zze;
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzs;

    static {
        try {
            // A NoSuchFieldError for a constant absent at run time is ignored, leaving its slot at
            // the array default 0, which no listed constant uses.
            $SwitchMap$com$google$android$gms$internal$measurement$zzfx$zza$zzd[zzfx.zza.zzd.DENIED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfx$zza$zzd[zzfx.zza.zzd.GRANTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The second and third tables are created inside the static block just before their
        // entries are set; the first is created by its field initializer, which runs earlier.
        $SwitchMap$com$google$android$gms$internal$measurement$zzfx$zza$zze = new int[zzfx.zza.zze.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfx$zza$zze[zzfx.zza.zze.AD_STORAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfx$zza$zze[zzfx.zza.zze.ANALYTICS_STORAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfx$zza$zze[zzfx.zza.zze.AD_USER_DATA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfx$zza$zze[zzfx.zza.zze.AD_PERSONALIZATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$android$gms$internal$measurement$zzs = new int[zzs.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzs[zzs.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzs[zzs.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzs[zzs.WARN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzs[zzs.VERBOSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}

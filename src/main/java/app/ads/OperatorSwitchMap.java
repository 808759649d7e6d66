/*
 * Holds two tables that map the ordinal of each zzfn.zzd.zzb and zzfn.zzf.zzb constant to a fixed
 * case number, starting at 1. A switch can then use these case numbers even when the enum's
 * constant order differs from the one the switch was written against. A slot whose constant is
 * absent keeps its default 0, so such a value falls to the switch's default branch.
 */
package app.ads;

import com.google.android.gms.internal.measurement.zzfn;

public final class OperatorSwitchMap {
    /**
     * Sized to the enum's constant count when the class loads; if LESS_THAN had ordinal 2, slot 2
     * would hold 1.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzfn$zzd$zzb = new int[zzfn.zzd.zzb.values().length];
    /**
     * Only assigned inside the static block, after every entry of the first table is set.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzfn$zzf$zzb;

    // Maps enum ordinals to the case indices used by switch statements.
    static {
        // Each assignment has its own try, so a missing constant skips only its own slot and the
        // remaining entries are still filled.
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfn$zzd$zzb[zzfn.zzd.zzb.LESS_THAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfn$zzd$zzb[zzfn.zzd.zzb.GREATER_THAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfn$zzd$zzb[zzfn.zzd.zzb.EQUAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfn$zzd$zzb[zzfn.zzd.zzb.BETWEEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Sized the same way from zzfn.zzf.zzb, and filled with case numbers 1 to 6 in the order
        // below.
        $SwitchMap$com$google$android$gms$internal$measurement$zzfn$zzf$zzb = new int[zzfn.zzf.zzb.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfn$zzf$zzb[zzfn.zzf.zzb.REGEXP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfn$zzf$zzb[zzfn.zzf.zzb.BEGINS_WITH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfn$zzf$zzb[zzfn.zzf.zzb.ENDS_WITH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfn$zzf$zzb[zzfn.zzf.zzb.PARTIAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfn$zzf$zzb[zzfn.zzf.zzb.EXACT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfn$zzf$zzb[zzfn.zzf.zzb.IN_LIST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}

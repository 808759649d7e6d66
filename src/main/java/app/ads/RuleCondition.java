/*
 * Exposes a zzfn.zzb value through ConditionBase. The operator and enabled state come from that
 * value, which must be set before use, and isDynamic is always false.
 */
package app.ads;

import com.google.android.gms.internal.measurement.zzfn;

public final class RuleCondition extends ConditionBase {
    public zzfn.zzb valueType;

    @Override
    public final int getOperator() {
        return this.valueType.zzb();
    }

    @Override
    public final boolean isEnabled() {
        return this.valueType.zzk();
    }

    @Override
    public final boolean isDynamic() {
        return false;
    }
}

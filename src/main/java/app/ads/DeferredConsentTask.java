/*
 * Applies the caller-set consent bundle at eventTime only when the runtime has no google app id,
 * null counting as empty; otherwise it logs a notice and drops it.
 */
package app.ads;

import android.os.Bundle;
import android.text.TextUtils;

public final class DeferredConsentTask implements Runnable {
    public AnalyticsFacade facade;
    public Bundle consent;
    public long eventTime;

    public final void run() {
        AnalyticsFacade facade = this.facade;
        if (TextUtils.isEmpty(((ServiceState) facade.runtime).identity().googleAppId())) {
            facade.applyConsent(this.consent, 0, this.eventTime);
        } else {
            facade.logger().notices.log("Using developer consent only; google app id found");
        }
    }
}

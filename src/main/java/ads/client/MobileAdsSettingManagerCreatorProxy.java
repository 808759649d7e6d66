/*
 * Binds an IBinder to a fixed interface descriptor string through zzaxm and declares no calls of
 * its own.
 */
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zzaxm;

public final class MobileAdsSettingManagerCreatorProxy extends zzaxm {
    public MobileAdsSettingManagerCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
    }
}

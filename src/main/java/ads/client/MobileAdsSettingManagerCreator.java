/*
 * RemoteCreator that turns a Binder into a MobileAdsSettingManagerCreatorProxy. A null binder
 * gives null, and a local interface that is already that proxy is reused. Any other binder is
 * wrapped in a new proxy.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;

import dynamic.RemoteCreator;

public final class MobileAdsSettingManagerCreator extends RemoteCreator {
    public MobileAdsSettingManagerCreator(String str) {
        super(str);
    }

    @Override
    public final Object getRemoteCreator(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
        return queryLocalInterface instanceof MobileAdsSettingManagerCreatorProxy ? (MobileAdsSettingManagerCreatorProxy) queryLocalInterface : new MobileAdsSettingManagerCreatorProxy(iBinder);
    }
}

/*
 * Supplies the app-open version of the three AdCreatorBase hooks. preload checks the "app_open"
 * type through AdSdkFactory.validateAdType and returns a fresh AdLoadHolder. createRemoteAd wraps
 * the Context in an ObjectWrapper and hands the stored arguments to createAppOpenAdManager.
 * createLocalAd hands the same arguments to the factory's creatorDelegate instead.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbom;

import wrapper.ObjectWrapper;

public final class AppOpenAdLoader extends AdCreatorBase {
    public final Context context;
    public final AdRequestCallback adSize;
    public final String adUnitId;
    public final zzbom options;
    public final AdSdkFactory factory;

    public AppOpenAdLoader(AdSdkFactory factory, Context context, AdRequestCallback adSize, String adUnitId, zzbom options) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.options = options;
        this.factory = factory;
    }

    @Override
    public final Object preload() {
        AdSdkFactory.validateAdType(context, "app_open");
        return new AdLoadHolder();
    }

    @Override
    public final Object createRemoteAd(AdsClientApi adsClientApi) throws RemoteException {
        return adsClientApi.createAppOpenAdManager(new ObjectWrapper<>(context), adSize, adUnitId, options, 242402000);
    }

    @Override
    public final Object createLocalAd() throws RemoteException {
        // Tag 4 sets this loader apart from the banner, interstitial and search loaders, which
        // pass 1, 2 and 3.
        return factory.creatorDelegate.createAd(context, adSize, adUnitId, options, 4);
    }
}

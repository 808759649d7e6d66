/*
 * Supplies the interstitial version of the three AdCreatorBase hooks. preload checks the
 * "interstitial" type through AdSdkFactory.validateAdType and returns a fresh AdLoadHolder.
 * createRemoteAd wraps the Context in an ObjectWrapper for createInterstitialAdManager.
 * createLocalAd passes the same arguments to the factory's creatorDelegate.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzboi;

import wrapper.ObjectWrapper;

public final class InterstitialAdLoader extends AdCreatorBase {
    public final Context context;
    public final AdRequestCallback adSize;
    public final String adUnitId;
    /**
     * Typed zzboi, whereas the banner and app-open loaders store a zzbom.
     */
    public final zzboi options;
    public final AdSdkFactory factory;

    public InterstitialAdLoader(AdSdkFactory factory, Context context, AdRequestCallback adSize, String adUnitId, zzboi options) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.options = options;
        this.factory = factory;
    }

    @Override
    public final Object preload() {
        AdSdkFactory.validateAdType(context, "interstitial");
        return new AdLoadHolder();
    }

    @Override
    public final Object createRemoteAd(AdsClientApi adsClientApi) throws RemoteException {
        return adsClientApi.createInterstitialAdManager(new ObjectWrapper<>(context), adSize, adUnitId, options, 242402000);
    }

    @Override
    public final Object createLocalAd() throws RemoteException {
        // Tag 2 here, while banner, search and app-open pass 1, 3 and 4.
        return factory.creatorDelegate.createAd(context, adSize, adUnitId, options, 2);
    }
}

/*
 * Each factory is keyed in ClientApiStub by a transaction code. Callers pass a wrapped context
 * and, depending on the product, an AdRequestCallback, an ad unit ID, an adapter creator (zzbom)
 * and an int version.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbfh;
import com.google.android.gms.internal.ads.zzbjw;
import com.google.android.gms.internal.ads.zzbjz;
import com.google.android.gms.internal.ads.zzbom;
import com.google.android.gms.internal.ads.zzbsg;
import com.google.android.gms.internal.ads.zzbsn;
import com.google.android.gms.internal.ads.zzbwg;
import com.google.android.gms.internal.ads.zzbym;

import dynamic.IObjectWrapper;

/**
 * Interface Binder de l'API client des annonces (IClientApi) : chaque méthode crée un composant publicitaire.
 */
public interface AdsClientApi extends IInterface {
    /**
     * Transaction 1. The stub reads the arguments in this order: context, request, ad unit ID,
     * adapter creator, version.
     */
    AdManager createBannerAdManager(IObjectWrapper context, AdRequestCallback request, String adUnitID,
                                    zzbom adapterCreator, int version) throws RemoteException;

    /**
     * Transaction 2, with the same argument layout as the banner factory.
     */
    AdManager createInterstitialAdManager(IObjectWrapper context, AdRequestCallback request, String adUnitID,
                                          zzbom adapterCreator, int version) throws RemoteException;

    /**
     * Transaction 3. It takes no AdRequestCallback, so the ad unit ID follows the context
     * directly.
     */
    AdLoaderBuilder createAdLoaderBuilder(IObjectWrapper context, String adUnitID,
                                          zzbom adapterCreator, int version) throws RemoteException;

    /**
     * Transaction 15: context, adapter creator, version.
     */
    zzbsg createOfflineUtils(IObjectWrapper context, zzbom adapterCreator, int version) throws RemoteException;

    /**
     * Transaction 17. It takes neither a request nor an ad unit ID.
     */
    RewardedAdManager createRewardedAdManager(IObjectWrapper context, zzbom adapterCreator, int version) throws RemoteException;

    /**
     * Transaction 13, with the same layout as the banner factory.
     */
    AdManager createAppOpenAdManager(IObjectWrapper context, AdRequestCallback request, String adUnitID,
                                    zzbom adapterCreator, int version) throws RemoteException;

    /**
     * Transaction 10. It is the only AdManager factory here without an adapter creator.
     */
    AdManager createSearchAdManager(IObjectWrapper context, AdRequestCallback request, String adUnitID,
                                        int version) throws RemoteException;

    /**
     * Transaction 8. AdOverlayTask.runWithClient calls this with its wrapped activity.
     */
    zzbsn createAdOverlay(IObjectWrapper context) throws RemoteException;

    /**
     * Transaction 5. It takes two wrapped objects and no version.
     */
    zzbfh createNativeAdViewDelegate(IObjectWrapper nativeAdView, IObjectWrapper faceview) throws RemoteException;

    /**
     * Transaction 14: context, adapter creator, version.
     */
    zzbym createSignalGenerator(IObjectWrapper context, zzbom adapterCreator, int version) throws RemoteException;

    /**
     * Transaction 9, which reads only the context and the version.
     */
    MobileAdsManagerApi createMobileAdsSettingManager(IObjectWrapper context, int version) throws RemoteException;

    /**
     * Transaction 16. The options binder is read last, after the version.
     */
    zzbjz createH5AdsManager(IObjectWrapper context, zzbom adapterCreator,
                                int version, zzbjw options) throws RemoteException;

    /**
     * Transaction 12, with the same layout as createAdLoaderBuilder.
     */
    zzbwg createAdUnitBuilder(IObjectWrapper context, String adUnitID,
                              zzbom adapterCreator, int version) throws RemoteException;
}

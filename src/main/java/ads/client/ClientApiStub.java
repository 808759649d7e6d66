/*
 * Server side of IClientApi. zzdF takes a transaction code and a request parcel and reads that
 * code's arguments in a fixed order. It then calls zzaxo.zzc on the request, runs the matching
 * ClientApi factory on this object, and writes writeNoException followed by the result through
 * zzaxo.zzf. Codes 4 and 7 call no factory and reply null. Codes 6 and 11 build their result
 * inline instead of calling a factory. Codes outside 1 to 17 return false.
 */
package ads.client;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.internal.ClientApi;
import com.google.android.gms.internal.ads.zzaxn;
import com.google.android.gms.internal.ads.zzaxo;
import com.google.android.gms.internal.ads.zzbfh;
import com.google.android.gms.internal.ads.zzbjv;
import com.google.android.gms.internal.ads.zzbjw;
import com.google.android.gms.internal.ads.zzbjz;
import com.google.android.gms.internal.ads.zzbol;
import com.google.android.gms.internal.ads.zzbom;
import com.google.android.gms.internal.ads.zzbsg;
import com.google.android.gms.internal.ads.zzbsn;
import com.google.android.gms.internal.ads.zzbwg;
import com.google.android.gms.internal.ads.zzbym;
import com.google.android.gms.internal.ads.zzcgj;
import com.google.android.gms.internal.ads.zzdjv;
import com.google.android.gms.internal.ads.zzfee;
import com.google.android.gms.internal.ads.zzfei;

import java.util.HashMap;

import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;

/**
 * Stub Binder de l'interface IClientApi : décode chaque transaction entrante et la transmet
 * à l'implémentation {@link ClientApi}.
 */
public abstract class ClientApiStub extends zzaxn implements AdsClientApi {

    /**
     * The descriptor names IClientApi, the interface whose transactions this stub decodes.
     */
    public ClientApiStub() {
        super("com.google.android.gms.ads.internal.client.IClientApi");
    }

    @Override
    public final boolean zzdF(int what, Parcel in, Parcel out, int flags) throws RemoteException {
        switch (what) {
            case 1: {
                // Code 1 reads the context binder, the AdRequestCallback, the ad unit string, the
                // adapter creator binder and then the version. Codes 2 and 13 use this same
                // layout.
                IObjectWrapper context = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
                AdRequestCallback request = (AdRequestCallback) zzaxo.zza(in, AdRequestCallback.CREATOR);
                String adUnitId = in.readString();
                zzbom adapterCreator = zzbol.zzf(in.readStrongBinder());
                int version = in.readInt();
                // Every case calls zzaxo.zzc after its last read and before any work on the
                // values.
                zzaxo.zzc(in);
                // The cast ties this stub to ClientApi. Any other subclass fails here with
                // ClassCastException instead of serving the call.
                AdManager createBannerAd = ((ClientApi) this).createBannerAdManager(context, request, adUnitId,
                                                                                    adapterCreator, version);
                // In every handled case writeNoException is written before the result, so all
                // replies share one layout: status, then the returned object.
                out.writeNoException();
                // A null result, as in codes 4 and 7, goes through this same zzf call.
                zzaxo.zzf(out, createBannerAd);
                return true;
            }
            // Interstitial factory, fed exactly like code 1.
            case 2: {
                IObjectWrapper context = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
                AdRequestCallback request = (AdRequestCallback) zzaxo.zza(in, AdRequestCallback.CREATOR);
                String adUnitId = in.readString();
                zzbom adapterCreator = zzbol.zzf(in.readStrongBinder());
                int version = in.readInt();
                zzaxo.zzc(in);
                AdManager createInterstitialAd = ((ClientApi) this).createInterstitialAdManager(context, request, adUnitId,
                                                                                                adapterCreator, version);
                out.writeNoException();
                zzaxo.zzf(out, createInterstitialAd);
                return true;
            }
            case 3: {
                // Code 3 omits the AdRequestCallback, so the ad unit string follows the context
                // directly.
                IObjectWrapper context = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
                String adUnitId = in.readString();
                zzbom adapterCreator = zzbol.zzf(in.readStrongBinder());
                int version = in.readInt();
                zzaxo.zzc(in);
                AdLoaderBuilder createAdLoaderBuilder = ((ClientApi) this).createAdLoaderBuilder(context, adUnitId,
                                                                                                 adapterCreator, version);
                out.writeNoException();
                zzaxo.zzf(out, createAdLoaderBuilder);
                return true;
            }
            case 4: {
                // Code 4 reads and drops the context, calls no factory and returns a null result.
                // Code 7 behaves the same.
                IObjectWrapper.Stub.asInterface(in.readStrongBinder());
                zzaxo.zzc(in);
                out.writeNoException();
                zzaxo.zzf(out, null);
                return true;
            }
            case 5: {
                // Both wrapped objects are passed on without unwrapping, in the order received, to
                // createNativeAdViewDelegate.
                IObjectWrapper first = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
                IObjectWrapper second = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
                zzaxo.zzc(in);
                zzbfh createNativeAdViewDelegate = ((ClientApi) this).createNativeAdViewDelegate(first, second);
                out.writeNoException();
                zzaxo.zzf(out, createNativeAdViewDelegate);
                return true;
            }
            case 6: {
                // Code 6 never calls a ClientApi method. It unwraps the context and builds the
                // result through zzcgj, using the adapter creator and the version.
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
                zzbom adapterCreator = zzbol.zzf(in.readStrongBinder());
                int version = in.readInt();
                zzaxo.zzc(in);
                // The wrapped object must be a Context. Anything else fails this cast with
                // ClassCastException.
                Context context = (Context) ObjectWrapper.unwrap(contextWrapper);
                // zzcgj.zzb receives the unwrapped context, the adapter creator and the version,
                // and zzw() on its result yields the builder.
                zzfee fee = zzcgj.zzb(context, adapterCreator, version).zzw();
                // The same context is passed to the builder's zzb before zzc() runs. The reply is
                // zzb() of what zzc() returns.
                fee.zzb(context);
                zzfei zzb = fee.zzc().zzb();
                out.writeNoException();
                zzaxo.zzf(out, zzb);
                return true;
            }
            case 7: {
                // Same as code 4: the context is read and discarded, and the reply is null.
                IObjectWrapper.Stub.asInterface(in.readStrongBinder());
                zzaxo.zzc(in);
                out.writeNoException();
                zzaxo.zzf(out, null);
                return true;
            }
            case 8: {
                // Only the context is read. This is the factory AdOverlayTask.runWithClient calls
                // on its AdsClientApi.
                IObjectWrapper context = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
                zzaxo.zzc(in);
                zzbsn createAdOverlay = ((ClientApi) this).createAdOverlay(context);
                out.writeNoException();
                zzaxo.zzf(out, createAdOverlay);
                return true;
            }
            case 9: {
                // Code 9 reads only the context and the version.
                IObjectWrapper context = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
                int version = in.readInt();
                zzaxo.zzc(in);
                MobileAdsManagerApi mobileAdsManagerApi = ((ClientApi) this).createMobileAdsSettingManager(context, version);
                out.writeNoException();
                zzaxo.zzf(out, mobileAdsManagerApi);
                return true;
            }
            case 10: {
                // Like code 1 without the adapter creator, so the version follows the ad unit
                // string directly.
                IObjectWrapper context = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
                AdRequestCallback request = (AdRequestCallback) zzaxo.zza(in, AdRequestCallback.CREATOR);
                String adUnitId = in.readString();
                int version = in.readInt();
                zzaxo.zzc(in);
                AdManager createSearchAd = ((ClientApi) this).createSearchAdManager(context, request, adUnitId,
                                                                                            version);
                out.writeNoException();
                zzaxo.zzf(out, createSearchAd);
                return true;
            }
            case 11: {
                // Code 11 reads three wrapped objects in order: a View, then two HashMaps.
                IObjectWrapper viewWrapper = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
                IObjectWrapper firstMapWrapper = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
                IObjectWrapper secondMapWrapper = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
                zzaxo.zzc(in);
                // Each unwrapped value is cast to its expected type, so a wrapper holding the
                // wrong type throws ClassCastException before zzdjv is built.
                View view = (View) ObjectWrapper.unwrap(viewWrapper);
                // The maps are raw HashMaps, and their keys and values are not checked here.
                HashMap firstMap = (HashMap) ObjectWrapper.unwrap(firstMapWrapper);
                HashMap secondMap = (HashMap) ObjectWrapper.unwrap(secondMapWrapper);
                // Like code 6, this result is built here rather than through a ClientApi method.
                zzdjv zzb2 = new zzdjv(view, firstMap, secondMap);
                out.writeNoException();
                zzaxo.zzf(out, zzb2);
                return true;
            }
            case 12: {
                // Same layout as code 3, routed to createAdUnitBuilder.
                IObjectWrapper context = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
                String adUnitId = in.readString();
                zzbom adapterCreator = zzbol.zzf(in.readStrongBinder());
                int version = in.readInt();
                zzaxo.zzc(in);
                zzbwg newAdUnitBuilder = ((ClientApi) this).createAdUnitBuilder(context, adUnitId,
                                                                                adapterCreator, version);
                out.writeNoException();
                zzaxo.zzf(out, newAdUnitBuilder);
                return true;
            }
            case 13: {
                // Same five reads as code 1, routed to the app-open factory.
                IObjectWrapper context = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
                AdRequestCallback request = (AdRequestCallback) zzaxo.zza(in, AdRequestCallback.CREATOR);
                String adUnitId = in.readString();
                zzbom adapterCreator = zzbol.zzf(in.readStrongBinder());
                int version = in.readInt();
                zzaxo.zzc(in);
                AdManager createAppOpenAd = ((ClientApi) this).createAppOpenAdManager(context, request, adUnitId,
                                                                                    adapterCreator, version);
                out.writeNoException();
                zzaxo.zzf(out, createAppOpenAd);
                return true;
            }
            case 14: {
                // Codes 14, 15 and 17 share this layout: context, adapter creator, version.
                IObjectWrapper context = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
                zzbom adapterCreator = zzbol.zzf(in.readStrongBinder());
                int version = in.readInt();
                zzaxo.zzc(in);
                zzbym createSignalGenerator = ((ClientApi) this).createSignalGenerator(context, adapterCreator, version);
                out.writeNoException();
                zzaxo.zzf(out, createSignalGenerator);
                return true;
            }
            case 15: {
                IObjectWrapper context = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
                zzbom adapterCreator = zzbol.zzf(in.readStrongBinder());
                int version = in.readInt();
                zzaxo.zzc(in);
                zzbsg createOfflineUtils = ((ClientApi) this).createOfflineUtils(context, adapterCreator, version);
                out.writeNoException();
                zzaxo.zzf(out, createOfflineUtils);
                return true;
            }
            case 16: {
                IObjectWrapper context = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
                zzbom adapterCreator = zzbol.zzf(in.readStrongBinder());
                int version = in.readInt();
                // Code 16 reads a fourth value, the options binder, after the version int.
                zzbjw options = zzbjv.zzc(in.readStrongBinder());
                zzaxo.zzc(in);
                zzbjz createH5AdsManager = ((ClientApi) this).createH5AdsManager(context, adapterCreator, version, options);
                out.writeNoException();
                zzaxo.zzf(out, createH5AdsManager);
                return true;
            }
            case 17: {
                // Rewarded manager, read like code 14 but routed to createRewardedAdManager.
                IObjectWrapper context = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
                zzbom adapterCreator = zzbol.zzf(in.readStrongBinder());
                int version = in.readInt();
                zzaxo.zzc(in);
                RewardedAdManager createRewardedAd = ((ClientApi) this).createRewardedAdManager(context, adapterCreator,
                                                                                                version);
                out.writeNoException();
                zzaxo.zzf(out, createRewardedAd);
                return true;
            }
            // Unknown codes return false without writing anything to the reply parcel.
            default:
                return false;
        }
    }
}

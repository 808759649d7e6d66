/*
 * Receives IMobileAdsSettingManager binder transactions and sends each numeric code to one of the
 * MobileAdsManagerApi methods that a subclass implements. For each code it reads the arguments
 * from data in a fixed order, calls zzaxo.zzc(data) once they are read, invokes the method, and
 * then writes a no-exception header followed by any return value to reply. Codes 1 through 18 are
 * handled and anything else returns false. The read order of each case must match the order in
 * which the sending side writes, or arguments are misread.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import wrapper.IObjectWrapper;

import com.google.android.gms.internal.ads.zzaxn;
import com.google.android.gms.internal.ads.zzaxo;
import com.google.android.gms.internal.ads.zzblb;
import com.google.android.gms.internal.ads.zzblc;
import com.google.android.gms.internal.ads.zzbol;
import com.google.android.gms.internal.ads.zzbom;

import java.util.List;

public abstract class MobileAdsSettingsStub extends zzaxn implements MobileAdsManagerApi {

    public MobileAdsSettingsStub() {
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override // com.google.android.gms.internal.ads.zzaxn
    public final boolean zzdF(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                pause();
                // Calls that return nothing still write the no-exception header so the caller can
                // read the reply as a success.
                reply.writeNoException();
                return true;
            case 2:
                float appVolume = data.readFloat();
                zzaxo.zzc(data);
                setAppVolume(appVolume);
                reply.writeNoException();
                return true;
            case 3:
                String pluginName = data.readString();
                zzaxo.zzc(data);
                setPluginName(pluginName);
                reply.writeNoException();
                return true;
            case 4:
                boolean videoMuted = zzaxo.zzg(data);
                zzaxo.zzc(data);
                setVideoMuted(videoMuted);
                reply.writeNoException();
                return true;
            case 5:
                // The wrapper binder is read before the string, while case 6 reads the same two
                // kinds of value in the opposite order, so the two cases cannot share read code.
                IObjectWrapper showAdWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                String showAdArgument = data.readString();
                zzaxo.zzc(data);
                showAd(showAdWrapper, showAdArgument);
                reply.writeNoException();
                return true;
            case 6:
                String adUnitId = data.readString();
                IObjectWrapper adUnitWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                zzaxo.zzc(data);
                loadAdUnit(adUnitId, adUnitWrapper);
                reply.writeNoException();
                return true;
            case 7:
                float volume = getVolume();
                reply.writeNoException();
                reply.writeFloat(volume);
                return true;
            case 8:
                boolean isMuted = isAppMuted();
                reply.writeNoException();
                // The boolean travels as an int, for example true becomes 1 and false becomes 0.
                reply.writeInt(isMuted ? 1 : 0);
                return true;
            case 9:
                String mediationAdapterClassName = getMediationAdapterClassName();
                reply.writeNoException();
                reply.writeString(mediationAdapterClassName);
                return true;
            case 10:
                String userId = data.readString();
                zzaxo.zzc(data);
                setUserId(userId);
                reply.writeNoException();
                return true;
            case 11:
                // The adapter creator arrives as a raw binder and is turned into a zzbom by
                // zzbol.zzf before being handed on.
                zzbom adapterCreator = zzbol.zzf(data.readStrongBinder());
                zzaxo.zzc(data);
                setAdOptions(adapterCreator);
                reply.writeNoException();
                return true;
            case 12:
                zzblc requestConfig = zzblb.zzc(data.readStrongBinder());
                zzaxo.zzc(data);
                setRequestConfig(requestConfig);
                reply.writeNoException();
                return true;
            case 13:
                List adapterInfos = getAdapterInfos();
                reply.writeNoException();
                // writeTypedList writes each element in its Parcelable form, or a null marker when
                // the list is null.
                reply.writeTypedList(adapterInfos);
                return true;
            case 14:
                // The AdSettings argument is rebuilt through its CREATOR by the zzaxo helper
                // before the trailing zzc check.
                AdSettings adSettings = (AdSettings) zzaxo.zza(data, AdSettings.CREATOR);
                zzaxo.zzc(data);
                setAdSettings(adSettings);
                reply.writeNoException();
                return true;
            case 15:
                initialize();
                reply.writeNoException();
                return true;
            case 16:
                IBinder binder = data.readStrongBinder();
                AdInspectorClosedListener adInspectorClosedListener;
                // A null binder is passed on as a null listener rather than wrapped.
                if (binder == null) {
                    adInspectorClosedListener = null;
                } else {
                    // A listener in the same process is used directly; a remote one is wrapped in
                    // a proxy under the same descriptor.
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                    adInspectorClosedListener = queryLocalInterface instanceof AdInspectorClosedListener
                            ? (AdInspectorClosedListener) queryLocalInterface
                            : new AdInspectorClosedListenerProxy(binder,
                            "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                }
                zzaxo.zzc(data);
                setAdEventListener(adInspectorClosedListener);
                reply.writeNoException();
                return true;
            case 17:
                boolean appMuted = zzaxo.zzg(data);
                zzaxo.zzc(data);
                setAppMuted(appMuted);
                reply.writeNoException();
                return true;
            case 18:
                String contentUrl = data.readString();
                zzaxo.zzc(data);
                setContentUrl(contentUrl);
                reply.writeNoException();
                return true;
            default:
                // Unknown codes return false so the transaction counts as not handled here.
                return false;
        }
    }
}

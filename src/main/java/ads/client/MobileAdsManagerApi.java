/*
 * Binder interface for one remote manager object. It covers start-up through initialize, app
 * volume and mute state, video mute, and options, settings and request configuration. It also
 * covers a plugin name, an event listener, content URL and user id, loading and showing by ad
 * unit, pause, and queries for the mediation adapter class name and adapter infos. Every method
 * declares RemoteException, so each caller has to handle that failure.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzblc;
import com.google.android.gms.internal.ads.zzbom;

import java.util.List;

import wrapper.IObjectWrapper;

public interface MobileAdsManagerApi extends IInterface {
    void initialize() throws RemoteException;

    void setAppVolume(float volume) throws RemoteException;

    void setAppMuted(boolean muted) throws RemoteException;

    float getVolume() throws RemoteException;

    void setAdOptions(zzbom adOptions) throws RemoteException;

    void setPluginName(String pluginName) throws RemoteException;

    void setAdEventListener(AdEventListener listener) throws RemoteException;

    void loadAdUnit(@Nullable String data, IObjectWrapper callback) throws RemoteException;

    void showAd(IObjectWrapper path, String adBarrierId) throws RemoteException;

    void pause() throws RemoteException;

    void setContentUrl(String contentUrl) throws RemoteException;

    String getMediationAdapterClassName() throws RemoteException;

    /**
     * Returns a raw List, so the element type is not fixed by this interface.
     */
    List getAdapterInfos() throws RemoteException;

    void setVideoMuted(boolean isMuted) throws RemoteException;

    void setAdSettings(AdSettings adSettings) throws RemoteException;

    void setUserId(@Nullable String userId) throws RemoteException;

    void setRequestConfig(zzblc requestConfig) throws RemoteException;

    boolean isAppMuted() throws RemoteException;
}

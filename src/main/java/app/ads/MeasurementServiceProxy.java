/*
 * Client-side proxy that turns each AppService call into a binder transaction on the measurement
 * service interface named in the constructor. Each method takes a fresh data parcel from a_,
 * writes its arguments in a fixed order and sends them under an integer transaction code. Calls
 * that return a result go through zza, read the reply and recycle it; calls without a result go
 * through zzb and read nothing back. Each method's code and argument order must match what the
 * remote side reads, so reordering writes or changing a code breaks that call.
 */
package app.ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzbu;
import com.google.android.gms.internal.measurement.zzbw;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends zzbu implements AppService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // The descriptor string names the remote interface and must equal the one the service side
        // uses.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final List<ConditionalProperty> getConditionalUserProperties(String origin, String name, AppInfo appInfo) throws RemoteException {
        Parcel data = a_();
        data.writeString(origin);
        data.writeString(name);
        zzbw.zza(data, appInfo);
        // Sends code 16 and reads the reply. The typed list is built before recycle, so the
        // returned list does not depend on the released parcel.
        Parcel reply = zza(16, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(ConditionalProperty.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void resetSessionData(AppInfo appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, appInfo);
        // Code 27 is separate from resetAppSession's 18 and resetAnalyticsData's 4; each code must
        // match its own remote handler.
        zzb(27, data);
    }

    @Override
    public final String getAppInstanceId(AppInfo appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, appInfo);
        Parcel reply = zza(11, data);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void endSession(AppInfo appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, appInfo);
        zzb(20, data);
    }

    @Override
    public final List<UserAttributeParcel> getUserAttributes(String origin, String name, boolean includeInternal, AppInfo appInfo) throws RemoteException {
        Parcel data = a_();
        data.writeString(origin);
        data.writeString(name);
        // The boolean sits between the two strings and the app info, and the remote side reads it
        // in that position.
        zzbw.zza(data, includeInternal);
        zzbw.zza(data, appInfo);
        Parcel reply = zza(14, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserAttributeParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void resetAppSession(AppInfo appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, appInfo);
        zzb(18, data);
    }

    @Override
    public final void setDefaultEventParameters(AppInfo appInfo, Bundle bundle) throws RemoteException {
        Parcel data = a_();
        // The bundle is written before the app info here and in setConsentSettings, the reverse of
        // the order used in getTriggeredEvents.
        zzbw.zza(data, bundle);
        zzbw.zza(data, appInfo);
        zzb(28, data);
    }

    @Override
    public final void setUserAttribute(UserAttributeParcel attribute, AppInfo appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, attribute);
        zzbw.zza(data, appInfo);
        zzb(2, data);
    }

    @Override
    public final byte[] getEventBytes(EventData event, String appId) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, event);
        data.writeString(appId);
        Parcel reply = zza(9, data);
        // Returns the reply's byte array as read, which is null if the remote side wrote a null
        // array.
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override
    public final void resetAnalyticsData(AppInfo appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, appInfo);
        zzb(4, data);
    }

    @Override
    public final List<ServiceEventInfo> getTriggeredEvents(AppInfo appInfo, Bundle bundle) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, appInfo);
        // Here the app info comes before the bundle; swapping the two writes would misalign the
        // remote read.
        zzbw.zza(data, bundle);
        Parcel reply = zza(24, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(ServiceEventInfo.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void registerApp(AppInfo appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, appInfo);
        zzb(6, data);
    }

    @Override
    public final void enableAnalytics(AppInfo appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, appInfo);
        zzb(26, data);
    }

    @Override
    public final List<UserAttributeParcel> queryUserAttributes(String appId, String origin, String name, boolean includeInternal) throws RemoteException {
        Parcel data = a_();
        // The first string slot is always written as null, whatever appId holds.
        data.writeString(null);
        data.writeString(origin);
        data.writeString(name);
        zzbw.zza(data, includeInternal);
        // Code 15 is separate from getUserAttributes' code 14, which also sends app info.
        Parcel reply = zza(15, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserAttributeParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void storeEvent(EventData event, AppInfo appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, event);
        zzbw.zza(data, appInfo);
        zzb(1, data);
    }

    @Override
    public final void storeConditionalUserProperty(ConditionalProperty property, AppInfo appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, property);
        zzbw.zza(data, appInfo);
        zzb(12, data);
    }

    @Override
    public final AppSettingsParcel getAppSettings(AppInfo appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, appInfo);
        Parcel reply = zza(21, data);
        // The settings are read from the reply through AppSettingsParcel.CREATOR before the reply
        // is recycled.
        AppSettingsParcel settings = zzbw.zza(reply, AppSettingsParcel.CREATOR);
        reply.recycle();
        return settings;
    }

    @Override
    public final void disableAnalytics(AppInfo appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, appInfo);
        zzb(25, data);
    }

    @Override
    public final void logEventWithTimestamp(long timestamp, String name, String origin, String appId) throws RemoteException {
        Parcel data = a_();
        // The long is written first, followed by name, origin and app id; no app info parcel is
        // sent.
        data.writeLong(timestamp);
        data.writeString(name);
        data.writeString(origin);
        data.writeString(appId);
        zzb(10, data);
    }

    @Override
    public final List<ConditionalProperty> getConditionalUserPropertiesByApp(String appId, String origin, String name) throws RemoteException {
        Parcel data = a_();
        data.writeString(null);
        data.writeString(origin);
        data.writeString(name);
        Parcel reply = zza(17, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(ConditionalProperty.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void setConsentSettings(AppInfo appInfo, Bundle bundle) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, bundle);
        zzbw.zza(data, appInfo);
        zzb(19, data);
    }
}

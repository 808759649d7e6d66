/*
 * Declares the remote calls of a service that stores events and user attributes, reads properties,
 * settings and the app instance id, and switches analytics, sessions and consent. Most methods
 * identify the caller with an AppInfo, but getEventBytes, queryUserAttributes,
 * logEventWithTimestamp and getConditionalUserPropertiesByApp take a bare appId string instead.
 * Because it extends IInterface, AppServiceStub can unpack incoming transactions and route each
 * code to one of these methods.
 */
package app.ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import java.util.List;

public interface AppService extends IInterface {
    List<ConditionalProperty> getConditionalUserProperties(@Nullable String origin, @Nullable String name, AppInfo appInfo) throws RemoteException;

    void resetSessionData(AppInfo appInfo) throws RemoteException;

    @Nullable String getAppInstanceId(AppInfo appInfo) throws RemoteException;

    void endSession(AppInfo appInfo) throws RemoteException;

    List<UserAttributeParcel> getUserAttributes(@Nullable String origin, @Nullable String name, boolean includeInternal, AppInfo appInfo) throws RemoteException;

    void resetAppSession( AppInfo appInfo) throws RemoteException;

    void setDefaultEventParameters(AppInfo appInfo, Bundle bundle) throws RemoteException;

    void setUserAttribute(UserAttributeParcel userAttributeParcel, AppInfo appInfo) throws RemoteException;

    /**
     * May return null; the stub writes the result with Parcel.writeByteArray, which accepts a null
     * array.
     */
    @Nullable byte[] getEventBytes(EventData eventData, String appId) throws RemoteException;

    void resetAnalyticsData(AppInfo appInfo) throws RemoteException;

    List<ServiceEventInfo> getTriggeredEvents(AppInfo appInfo, Bundle bundle) throws RemoteException;

    void setConsentSettings(AppInfo appInfo, Bundle bundle) throws RemoteException;

    void registerApp(AppInfo appInfo) throws RemoteException;

    void enableAnalytics(AppInfo appInfo) throws RemoteException;

    /**
     * Applies the same filters as getUserAttributes but is keyed by the appId string alone.
     */
    List<UserAttributeParcel> queryUserAttributes(String appId, @Nullable String origin, @Nullable String name, boolean includeInternal) throws RemoteException;

    void storeEvent(EventData eventData, AppInfo appInfo) throws RemoteException;

    void storeConditionalUserProperty(ConditionalProperty conditionalProperty, AppInfo appInfo) throws RemoteException;

    AppSettingsParcel getAppSettings(AppInfo appInfo) throws RemoteException;

    void disableAnalytics(AppInfo appInfo) throws RemoteException;

    void logEventWithTimestamp(long timestamp, @Nullable String name, @Nullable String origin, String appId) throws RemoteException;

    List<ConditionalProperty> getConditionalUserPropertiesByApp(String appId, @Nullable String origin, @Nullable String name) throws RemoteException;
}

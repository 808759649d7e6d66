/*
 * Unpacks incoming binder transactions for AppService. zza takes the transaction code, reads that
 * code's arguments from the parcel in a fixed order, casts this to ClientHolder, calls the
 * matching method and writes the reply. Each handled code writes writeNoException first and adds a
 * result only when it has one. Codes 5, 7 and 13 call no AppService method: they validate their
 * arguments on the calling thread and then hand work to ClientHolder's task queue or to a
 * FutureTask. Because every case casts this to ClientHolder, a subclass that is not a ClientHolder
 * fails with ClassCastException on the first handled code.
 */
package app.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzbw;
import com.google.android.gms.internal.measurement.zzbx;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import tasks.Task;

public abstract class AppServiceStub extends zzbx implements AppService {
    public AppServiceStub(String descriptor) {
        super(descriptor);
    }

    /**
     * Returns true for each code handled below and false for anything else, such as 3, 8, 22, 23
     * or any code above 28. An exception thrown by a handler leaves zza before writeNoException,
     * so no reply status is written.
     */
    @Override
    public final boolean zza(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1: {
                EventData eventData = zzbw.zza(parcel, EventData.CREATOR);
                AppInfo appInfo = zzbw.zza(parcel, AppInfo.CREATOR);
                // In every case zzbw.zzb(parcel) follows the last read and comes before any work.
                // The reads must match the order in which the sender wrote the arguments, since a
                // Parcel is read sequentially.
                zzbw.zzb(parcel);
                ((ClientHolder) this).storeEvent(eventData, appInfo);
                reply.writeNoException();
                return true;
            }
            case 2: {
                UserAttributeParcel userAttributeParcel = zzbw.zza(parcel, UserAttributeParcel.CREATOR);
                AppInfo appInfo = zzbw.zza(parcel, AppInfo.CREATOR);
                zzbw.zzb(parcel);
                ((ClientHolder) this).setUserAttribute(userAttributeParcel, appInfo);
                reply.writeNoException();
                return true;
            }
            case 4: {
                AppInfo appInfo = zzbw.zza(parcel, AppInfo.CREATOR);
                zzbw.zzb(parcel);
                ((ClientHolder) this).resetAnalyticsData(appInfo);
                reply.writeNoException();
                return true;
            }
            case 5: {
                EventData eventData = zzbw.zza(parcel, EventData.CREATOR);
                String appId = parcel.readString();
                parcel.readString();
                zzbw.zzb(parcel);
                ClientHolder clientHolder = (ClientHolder) this;
                // The checks run on the calling thread, so a null event or an empty appId throws
                // out of zza before anything is queued. EventLogTask runs later on the task queue,
                // and the reply does not wait for it.
                Preconditions.checkNotNull(eventData);
                Preconditions.checkNotEmpty(appId);
                clientHolder.validateAppId(appId, true);
                clientHolder.runOnTaskQueue(new EventLogTask(clientHolder, eventData, appId));
                reply.writeNoException();
                return true;
            }
            case 6: {
                AppInfo appInfo = zzbw.zza(parcel, AppInfo.CREATOR);
                zzbw.zzb(parcel);
                ((ClientHolder) this).registerApp(appInfo);
                reply.writeNoException();
                return true;
            }
            case 7: {
                AppInfo appInfo = zzbw.zza(parcel, AppInfo.CREATOR);
                // Unlike code 14, this layout puts the AppInfo before the boolean.
                boolean includeInternal = zzbw.zzc(parcel);
                zzbw.zzb(parcel);
                ClientHolder clientHolder = (ClientHolder) this;
                clientHolder.validateAppInfo(appInfo);
                String appId = appInfo.appId;
                Preconditions.checkNotNull(appId);
                MeasurementHost measurementHost = clientHolder.service;
                // The query runs as an AsyncTask submitted through measurementHost.zzl(), and
                // get() blocks this thread until that task completes or fails.
                FutureTask futureTask = measurementHost.zzl().submit(new AsyncTask(clientHolder, appId));
                ArrayList<UserAttributeParcel> list;
                try {
                    List<EventParams> properties = (List<EventParams>) futureTask.get();
                    // The capacity is the full count, but when includeInternal is false, names
                    // that MetadataStore.isInternal accepts are dropped; for example, 5 properties
                    // with 2 internal ones give a list of 3.
                    list = new ArrayList<>(properties.size());
                    for (EventParams eventParams : properties) {
                        if (includeInternal || !MetadataStore.isInternal(eventParams.name)) {
                            list.add(new UserAttributeParcel(eventParams));
                        }
                    }
                } catch (InterruptedException | ExecutionException e) {
                    EventChannel logger = measurementHost.zzj();
                    LogValue loggedAppId = EventChannel.wrapAppId(appId);
                    logger.error.logWithArgs(loggedAppId, e, "Failed to get user properties. appId");
                    list = null;
                }
                reply.writeNoException();
                reply.writeTypedList(list);
                return true;
            }
            case 9: {
                EventData eventData = zzbw.zza(parcel, EventData.CREATOR);
                String appId = parcel.readString();
                zzbw.zzb(parcel);
                // getEventBytes may return null, which writeByteArray writes as a null array.
                byte[] eventBytes = ((ClientHolder) this).getEventBytes(eventData, appId);
                reply.writeNoException();
                reply.writeByteArray(eventBytes);
                return true;
            }
            case 10: {
                // The long timestamp comes first, then name, origin and appId as strings, matching
                // logEventWithTimestamp's parameter order.
                long timestamp = parcel.readLong();
                String name = parcel.readString();
                String origin = parcel.readString();
                String appId = parcel.readString();
                zzbw.zzb(parcel);
                ((ClientHolder) this).logEventWithTimestamp(timestamp, name, origin, appId);
                reply.writeNoException();
                return true;
            }
            case 11: {
                AppInfo appInfo = zzbw.zza(parcel, AppInfo.CREATOR);
                zzbw.zzb(parcel);
                String appInstanceId = ((ClientHolder) this).getAppInstanceId(appInfo);
                reply.writeNoException();
                reply.writeString(appInstanceId);
                return true;
            }
            case 12: {
                ConditionalProperty conditionalProperty = zzbw.zza(parcel, ConditionalProperty.CREATOR);
                AppInfo appInfo = zzbw.zza(parcel, AppInfo.CREATOR);
                zzbw.zzb(parcel);
                ((ClientHolder) this).storeConditionalUserProperty(conditionalProperty, appInfo);
                reply.writeNoException();
                return true;
            }
            case 13: {
                ConditionalProperty conditionalProperty = zzbw.zza(parcel, ConditionalProperty.CREATOR);
                zzbw.zzb(parcel);
                ClientHolder clientHolder = (ClientHolder) this;
                // Only the property, its userAttribute and its appId are checked here; any failure
                // throws out of zza before the task is queued.
                Preconditions.checkNotNull(conditionalProperty);
                Preconditions.checkNotNull(conditionalProperty.userAttribute);
                Preconditions.checkNotEmpty(conditionalProperty.appId);
                clientHolder.validateAppId(conditionalProperty.appId, true);
                // The queued Task receives a copy made with ConditionalProperty's copy
                // constructor, not the instance read from the parcel.
                ConditionalProperty propertyCopy = new ConditionalProperty(conditionalProperty);
                clientHolder.runOnTaskQueue(new Task(1, clientHolder, propertyCopy, false));
                reply.writeNoException();
                return true;
            }
            case 14: {
                String origin = parcel.readString();
                String name = parcel.readString();
                boolean includeInternal = zzbw.zzc(parcel);
                // Here the two strings and the boolean come before the AppInfo; each code has its
                // own layout, and its reads cannot be reordered.
                AppInfo appInfo = zzbw.zza(parcel, AppInfo.CREATOR);
                zzbw.zzb(parcel);
                List<UserAttributeParcel> userAttributes = ((ClientHolder) this).getUserAttributes(origin, name, includeInternal, appInfo);
                reply.writeNoException();
                reply.writeTypedList(userAttributes);
                return true;
            }
            case 15: {
                // Codes 15 and 17 carry a plain appId string in place of an AppInfo.
                String appId = parcel.readString();
                String origin = parcel.readString();
                String name = parcel.readString();
                boolean includeInternal = zzbw.zzc(parcel);
                zzbw.zzb(parcel);
                List<UserAttributeParcel> queryUserAttributes = ((ClientHolder) this).queryUserAttributes(appId, origin, name, includeInternal);
                reply.writeNoException();
                reply.writeTypedList(queryUserAttributes);
                return true;
            }
            case 16: {
                String origin = parcel.readString();
                String name = parcel.readString();
                AppInfo appInfo = zzbw.zza(parcel, AppInfo.CREATOR);
                zzbw.zzb(parcel);
                List<ConditionalProperty> conditionalUserProperties = ((ClientHolder) this).getConditionalUserProperties(origin, name, appInfo);
                reply.writeNoException();
                reply.writeTypedList(conditionalUserProperties);
                return true;
            }
            case 17: {
                String appId = parcel.readString();
                String origin = parcel.readString();
                String name = parcel.readString();
                zzbw.zzb(parcel);
                List<ConditionalProperty> conditionalUserPropertiesByApp = ((ClientHolder) this).getConditionalUserPropertiesByApp(appId, origin, name);
                reply.writeNoException();
                reply.writeTypedList(conditionalUserPropertiesByApp);
                return true;
            }
            case 18: {
                AppInfo appInfo = zzbw.zza(parcel, AppInfo.CREATOR);
                zzbw.zzb(parcel);
                ((ClientHolder) this).resetAppSession(appInfo);
                reply.writeNoException();
                return true;
            }
            case 19: {
                // The Bundle is read before the AppInfo, although setConsentSettings takes them
                // the other way round. Code 28 follows the same pattern, while code 24 reads the
                // AppInfo first.
                Bundle bundle = zzbw.zza(parcel, Bundle.CREATOR);
                AppInfo appInfo = zzbw.zza(parcel, AppInfo.CREATOR);
                zzbw.zzb(parcel);
                ((ClientHolder) this).setConsentSettings(appInfo, bundle);
                reply.writeNoException();
                return true;
            }
            case 20: {
                AppInfo appInfo = zzbw.zza(parcel, AppInfo.CREATOR);
                zzbw.zzb(parcel);
                ((ClientHolder) this).endSession(appInfo);
                reply.writeNoException();
                return true;
            }
            case 21: {
                AppInfo appInfo = zzbw.zza(parcel, AppInfo.CREATOR);
                zzbw.zzb(parcel);
                AppSettingsParcel appSettings = ((ClientHolder) this).getAppSettings(appInfo);
                reply.writeNoException();
                // The settings parcel goes out through zzbw.zzb(reply, appSettings) rather than a
                // typed-list or string write.
                zzbw.zzb(reply, appSettings);
                return true;
            }
            default:
                // Codes 22 and 23 are absent, so this inner switch handles 24 through 28 and
                // returns false for every other code.
                switch (code) {
                    case 24: {
                        AppInfo appInfo = zzbw.zza(parcel, AppInfo.CREATOR);
                        Bundle bundle = zzbw.zza(parcel, Bundle.CREATOR);
                        zzbw.zzb(parcel);
                        List<ServiceEventInfo> triggeredEvents = ((ClientHolder) this).getTriggeredEvents(appInfo, bundle);
                        reply.writeNoException();
                        reply.writeTypedList(triggeredEvents);
                        return true;
                    }
                    case 25: {
                        AppInfo appInfo = zzbw.zza(parcel, AppInfo.CREATOR);
                        zzbw.zzb(parcel);
                        ((ClientHolder) this).disableAnalytics(appInfo);
                        reply.writeNoException();
                        return true;
                    }
                    case 26: {
                        AppInfo appInfo = zzbw.zza(parcel, AppInfo.CREATOR);
                        zzbw.zzb(parcel);
                        ((ClientHolder) this).enableAnalytics(appInfo);
                        reply.writeNoException();
                        return true;
                    }
                    case 27: {
                        AppInfo appInfo = zzbw.zza(parcel, AppInfo.CREATOR);
                        zzbw.zzb(parcel);
                        ((ClientHolder) this).resetSessionData(appInfo);
                        reply.writeNoException();
                        return true;
                    }
                    case 28: {
                        Bundle bundle = zzbw.zza(parcel, Bundle.CREATOR);
                        AppInfo appInfo = zzbw.zza(parcel, AppInfo.CREATOR);
                        zzbw.zzb(parcel);
                        ((ClientHolder) this).setDefaultEventParameters(appInfo, bundle);
                        reply.writeNoException();
                        return true;
                    }
                    default:
                        return false;
                }
        }
    }
}

/*
 * Before run is called, params, appId and service must be set; a null params fails at isEmpty. The
 * rewrite pages through raw_events by ascending rowid, decodes each row's blob and rebuilds its
 * parameters as a Bundle. It then merges in the stored defaults, caps the parameter count,
 * re-encodes the event and writes it back over the same row. lastRowId carries the position from
 * one page to the next, and each page is fully read and its cursor closed before any of its rows
 * is updated.
 */
package app.ads;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzgn;
import com.google.android.gms.internal.measurement.zzlc;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Applies default event parameters for one app. A non-empty bundle is stored and every raw event
 * of the app is rewritten with it; the loop leaves only through its returns, so clearRawEvents
 * below runs only for an empty bundle.
 */
public final class RawEventProcessor implements Runnable {
    public Bundle params;
    public String appId;
    public ClientHolder service;

    @Override
    public final void run() {
        ClientHolder clientHolder = this.service;
        // getClass() dereferences the ClientHolder, so a null service throws before any work
        // starts.
        clientHolder.getClass();
        Bundle params = this.params;
        boolean isEmpty = params.isEmpty();
        String appId = this.appId;
        MeasurementHost measurementHost = clientHolder.service;
        if (!isEmpty) {
            ApiClient paramsClient = measurementHost.apiClient;
            MeasurementHost.checkNotNull(paramsClient);
            // The defaults are stored before any raw event is touched, so they are kept even if
            // the rewrite later stops on a query error.
            paramsClient.setDefaultParams(appId, params);
            ApiClient dbClient = measurementHost.apiClient;
            MeasurementHost.checkNotNull(dbClient);
            // drain and endTransaction are called on this client here and again before each row
            // update below.
            dbClient.drain();
            dbClient.endTransaction();
            // Starting at -1, the first query (rowid > -1) takes every row with a nonnegative
            // rowid.
            long lastRowId = -1L;
            // Rewrites the stored raw events in pages of 1000 rows; returns once no rows are left
            while (true) {
                ArrayList<QueuedEvent> queuedEvents = new ArrayList<>();
                String[] selectionArgs = {appId, String.valueOf(lastRowId)};
                Cursor cursor = null;
                try {
                    // Rows come back ordered by rowid, at most 1000 per page; if the first page
                    // ends at rowid 1000, the next query asks for rowid > 1000.
                    cursor = dbClient.getWritableDatabase().query("raw_events", new String[]{"rowid", "name", "timestamp", "metadata_fingerprint", "data", "realtime"}, "app_id = ? and rowid > ?", selectionArgs, null, null, "rowid", "1000");
                    if (!cursor.moveToFirst()) {
                        return;
                    }
                    do {
                        long rowId = cursor.getLong(0);
                        long metadataFingerprint = cursor.getLong(3);
                        // realtime is stored as 1 for true, and the update below writes it back in
                        // the same form.
                        boolean realtime = cursor.getLong(5) == 1L;
                        byte[] blob = cursor.getBlob(4);
                        zzgn.zzf.zza eventProto;
                        try {
                            eventProto = (zzgn.zzf.zza) ProtoUtils.mergeFrom(zzgn.zzf.zze(), blob);
                        } catch (IOException e) {
                            dbClient.zzj().error.logWithArgs(EventChannel.wrapAppId(appId), e, "Data loss. Failed to merge raw event. appId");
                            // A skipped row is never queued, so the bound moves past it here.
                            lastRowId = Math.max(lastRowId, rowId);
                            // In a do-while, continue jumps to the moveToNext test, so the cursor
                            // still advances past the bad row.
                            continue;
                        }
                        String name = cursor.getString(1);
                        // A null name column becomes the empty string before it and the timestamp
                        // column are passed into the builder.
                        if (name == null) {
                            name = "";
                        }
                        eventProto.zza(name).zzb(cursor.getLong(2));
                        EventBuilder protoBuilder = dbClient.getEventBundleCreator();
                        zzgn.zzf event = (zzgn.zzf) (zzlc) eventProto.zzai();
                        Bundle eventParams = new Bundle();
                        // Each parameter goes into the Bundle through the first check that holds,
                        // in the order double, float, long, string, then a non-empty nested list
                        // as a Bundle array; a parameter matching none is logged and left out.
                        for (zzgn.zzh param : event.zzh()) {
                            if (param.zzj()) {
                                eventParams.putDouble(param.zzg(), param.zza());
                            } else if (param.zzk()) {
                                eventParams.putFloat(param.zzg(), param.zzb());
                            } else if (param.zzl()) {
                                eventParams.putLong(param.zzg(), param.zzd());
                            } else if (param.zzn()) {
                                eventParams.putString(param.zzg(), param.zzh());
                            } else if (!param.zzi().isEmpty()) {
                                eventParams.putParcelableArray(param.zzg(), ProtoUtils.toBundleArray(param.zzi()));
                            } else {
                                protoBuilder.zzj().error.logWithArg("Unexpected parameter type for parameter", param);
                            }
                        }
                        // _o is taken out of the parameters and carried as the envelope's origin,
                        // which is empty when _o is absent.
                        String origin = eventParams.getString("_o");
                        eventParams.remove("_o");
                        EventEnvelope eventEnvelope = new EventEnvelope(event.zzg(), origin == null ? "" : origin, eventParams, event.zzd());
                        dbClient.getMetadataStore().applyEventParams(eventEnvelope.params, params);
                        MetadataStore metadataStore = dbClient.getMetadataStore();
                        ConfigManager configManager = ((ServiceState) dbClient.component).configManager;
                        // The configured limit is clamped to 25..100: a config value of 500 gives
                        // 100, 10 gives 25 and 60 stays 60.
                        metadataStore.limitParams(eventEnvelope, Math.max(Math.min(configManager.getIntValue(appId, ConfigKey.MAX_BATCH), 100), 25));
                        // Each entry keeps the rowId, fingerprint and realtime flag from its row,
                        // so the update can target that row and preserve those values.
                        queuedEvents.add(new QueuedEvent(rowId, metadataFingerprint, realtime, eventProto.zzb(), eventEnvelope));
                    } while (cursor.moveToNext());
                } catch (SQLiteException e) {
                    dbClient.zzj().error.logWithArgs(EventChannel.wrapAppId(appId), e, "Data loss. Error querying raw events. appId");
                    // The same query would fail again, so the rewrite stops here.
                    return;
                } finally {
                    // The finally block also runs on the empty-page return and on the SQLite error
                    // return, so the cursor is closed in every case.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                int size = queuedEvents.size();
                for (int i = 0; i < size; i++) {
                    QueuedEvent queuedEvent = queuedEvents.get(i);
                    EventEnvelope eventEnvelope = queuedEvent.envelope;
                    long rowId = queuedEvent.rowId;
                    // The rebuilt event uses this task's appId, the envelope's name and
                    // timestamps, and its parameters after the defaults and the limit have been
                    // applied.
                    MeasurementEvent measurementEvent = new MeasurementEvent((ServiceState) dbClient.component, eventEnvelope.origin, appId, eventEnvelope.name, eventEnvelope.timestamp, queuedEvent.timestamp, eventEnvelope.params);
                    dbClient.drain();
                    dbClient.endTransaction();
                    String eventAppId = measurementEvent.appId;
                    Preconditions.checkNotEmpty(eventAppId);
                    byte[] data = dbClient.getEventBundleCreator().toProto(measurementEvent).zzca();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("app_id", eventAppId);
                    contentValues.put("name", measurementEvent.name);
                    contentValues.put("timestamp", Long.valueOf(measurementEvent.timestamp));
                    contentValues.put("metadata_fingerprint", Long.valueOf(queuedEvent.metadataFingerprint));
                    contentValues.put("data", data);
                    contentValues.put("realtime", Integer.valueOf(queuedEvent.realtime ? 1 : 0));
                    try {
                        SQLiteDatabase writableDatabase = dbClient.getWritableDatabase();
                        long update = writableDatabase.update("raw_events", contentValues, "rowid = ?", new String[]{String.valueOf(rowId)});
                        // A row count other than 1, or a SQLiteException, is logged, and the loop
                        // moves on to the next row.
                        if (update != 1L) {
                            dbClient.zzj().error.logWithArgs(EventChannel.wrapAppId(eventAppId), update, "Failed to update raw event. appId, updatedRows");
                        }
                    } catch (SQLiteException e) {
                        dbClient.zzj().error.logWithArgs(EventChannel.wrapAppId(eventAppId), e, "Error updating raw event. appId");
                    }
                    // Because rows arrive in ascending order, lastRowId ends each page at the
                    // page's highest rowid, including rows whose update failed.
                    if (rowId > lastRowId) {
                        lastRowId = rowId;
                    }
                }
            }
        }
        // measurementHost.apiClient is read and null-checked again at each use rather than held.
        ApiClient clearClient = measurementHost.apiClient;
        MeasurementHost.checkNotNull(clearClient);
        clearClient.clearRawEvents(appId);
    }
}

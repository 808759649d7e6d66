/*
 * Runs one of four actions chosen by type. Type 0 hands the current session id, or null, to a
 * callback. Type 1 sends app-backgrounded info to a bound measurement service. Type 2 records the
 * time elapsed since a start timestamp as latency. Any other type appends click signals to a URL
 * and passes it to a click handler. Callers must put the classes each type casts to into target
 * and argument.
 */
package app.ads;

import android.net.Uri;
import android.os.RemoteException;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.zzaup;
import com.google.android.gms.internal.ads.zzbbw;
import com.google.android.gms.internal.ads.zzdsk;
import com.google.android.gms.internal.ads.zzffk;
import com.google.android.gms.internal.measurement.zzdl;

import common.AdsLog;
import config.FlagRegistry;
import runtime.AdsRuntime;
import runtime.ReportUtils;
import tagging.TaggingBridge;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Here argument comes first and type last, the reverse of the other constructor, while target
     * stays in the middle.
     */
    public DispatchRunnable(MeasurementComponent argument, Object target, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                MeasurementFrontend owner = (MeasurementFrontend) this.argument;
                Long sessionId;
                SessionStore sessionStore = owner.getSessionStore();

                // Without analytics storage consent, no id is read and the callback receives null.
                if (!(sessionStore.getPreferences().getConsent().isGranted(ConsentSettings.ConsentType.ANALYTICS_STORAGE))) {
                    sessionStore.zzj().notice.logMessage("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    Preferences preferences = sessionStore.getPreferences();
                    ((ServiceState) sessionStore.state).clock.getClass();
                    // A stored id is returned only when the preferences are not expired at the
                    // current wall time and the id is non-zero. A zero id counts as no session.
                    if (!preferences.isExpired(System.currentTimeMillis()) && sessionStore.getPreferences().sessionId.get() != 0L) {
                        sessionId = sessionStore.getPreferences().sessionId.get();
                    } else {
                        sessionId = null;
                    }
                }
                ServiceState state = (ServiceState) owner.state;
                zzdl callback = (zzdl) this.target;

                if (sessionId != null) {
                    CallbackUtils utils = state.utils;
                    ServiceState.checkUtils(utils);
                    utils.sendLong(callback, sessionId);
                } else {
                    // A null id is still reported to the callback. A RemoteException from that
                    // call is logged, not thrown.
                    try {
                        callback.zza(null);
                    } catch (RemoteException e) {
                        EventChannel logger = state.logger;
                        ServiceState.checkLogger(logger);
                        logger.error.logWithValue("getSessionId failed with exception", e);
                    }
                }
                return;
            case 1:
                AppInfo appInfo = (AppInfo) this.target;
                ServiceConnector connector = (ServiceConnector) this.argument;
                MeasurementService serviceInterface = connector.service;
                // If no service interface is bound, nothing is sent and only a warning is logged.
                if (serviceInterface != null) {
                    try {
                        serviceInterface.sendAppBackgrounded(appInfo);
                        connector.onServiceUsed();
                        return;
                    } catch (RemoteException remoteException) {
                        connector.zzj().error.logWithValue("Failed to send app backgrounded to the service", remoteException);
                        return;
                    }
                }
                connector.zzj().warning.logMessage("Failed to send app backgrounded");
                return;
            case 2:
                AdsRuntime.instance.clock.getClass();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Latency is the current elapsed realtime minus the start value, so the start must
                // come from the same clock. For example, a start of 5000 and a current value of
                // 5300 record 300 under cld_r.
                long startTime = ((Long) this.argument).longValue();
                ReportUtils.addLatency((zzdsk) this.target, "cld_r", elapsedRealtime - startTime);
                return;
            default:
                TaggingBridge bridge = (TaggingBridge) this.target;
                bridge.getClass();
                Uri uri = Uri.parse((String) this.argument);
                try {
                    zzffk optional;
                    // When the flag is on and optional signals exist, they add the signals.
                    // Otherwise the standard click signals are used.
                    if ((Boolean) FlagRegistry.instance.flags.zza(zzbbw.zzla) && (optional = bridge.optionalSignals) != null) {
                        uri = optional.zza(uri, bridge.context, bridge.webView, null);
                    } else {
                        uri = bridge.clickSignals.zza(uri, bridge.context, bridge.webView, null);
                    }
                } catch (zzaup e) {
                    AdsLog.error("Failed to append the click signal to URL: ", e);
                    AdsRuntime.instance.errorTracker.zzw(e, "TaggingLibraryJsInterface.recordClick");
                }
                bridge.clickHandler.zzc(uri.toString(), null);
                return;
        }
    }
}

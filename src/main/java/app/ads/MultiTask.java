/*
 * Runnable whose kind selects the job: kind 0 sends a default event parameters bundle for an app
 * to the measurement service, any other kind evaluates a script string in a WebView. Fields are
 * untyped and cast in run by kind.
 */
package app.ads;

import android.os.Bundle;
import android.os.RemoteException;
import android.webkit.WebView;

import webview.ScriptRunner;

public final class MultiTask implements Runnable {
    public final int kind;
    public final Object subject;
    public final Object payload;
    public final Object target;

    /**
     * Arguments come as target, subject, payload, kind; for kind 0 they must be a ServiceClient,
     * AppInfo and Bundle.
     */
    public MultiTask(Object target, Object subject, Object payload, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.payload = payload;
        this.target = target;
    }

    public final void run() {
        int i = this.kind;
        if (i == 0) {
            AppInfo appInfo = (AppInfo) this.subject;
            ServiceClient client = (ServiceClient) this.target;
            MeasurementService service = client.service;
            if (service == null) {
                client.logger().errors.log("Failed to send default event parameters to service");
                return;
            }
            try {
                service.sendDefaultEventParameters(appInfo, (Bundle) this.payload);
            } catch (RemoteException e) {
                client.logger().errors.logWith("Failed to send default event parameters to service", e);
            }
        } else {
            ScriptRunner.evaluate((WebView) this.subject, (String) this.payload);
        }
    }
}

/*
 * Runs one of four actions on an untyped payload, chosen by kind. Kind 0 refreshes a
 * ServiceHolder's owner, kind 1 sends DMA consent settings through a ConsentManager's service, and
 * kind 2 dispatches a SessionRunner to its target. Any other kind fails a TaskCompletionSource
 * with a TIMEOUT IOException.
 */
package app.ads;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

public final class PayloadTask implements Runnable {
    public final int kind;
    public Object payload;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ServiceHolder) this.payload).owner.refresh();
                break;
            case 1:
                ConsentManager consentManager = (ConsentManager) this.payload;
                app.ads.AppService appService = consentManager.service;
                // With no bound service, the consent is not sent and only an error is logged;
                // afterServiceCall runs only after a send that did not throw.
                if (appService == null) {
                    consentManager.getEventChannel().error.log("Failed to send Dma consent settings to service");
                } else {
                    try {
                        appService.sendDmaConsent(consentManager.buildAppMetadata(false));
                        consentManager.afterServiceCall();
                    } catch (RemoteException e) {
                        consentManager.getEventChannel().error.logWithArg("Failed to send Dma consent settings to the service", e);
                    }
                }
                break;
            case 2:
                session.SessionRunner sessionRunner = (session.SessionRunner) this.payload;
                sessionRunner.dispatch(sessionRunner.target);
                break;
            default:
                IOException iOException = new IOException("TIMEOUT");
                // trySetException returns true only if the task had not completed yet, so the
                // warning is logged only when the timeout ends a call that was still pending.
                if (((TaskCompletionSource) this.payload).trySetException(iOException)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
        }
    }

    public PayloadTask(Object obj, int kind) {
        this.kind = kind;
        this.payload = obj;
    }

    public PayloadTask(ServiceHolder serviceHolder, boolean ignored) {
        this.kind = 0;
        this.payload = serviceHolder;
    }

    /**
     * This builds a kind 1 task with a null payload; the payload must be assigned before run,
     * which casts it to ConsentManager.
     */
    public PayloadTask() {
        this.kind = 1;
    }
}

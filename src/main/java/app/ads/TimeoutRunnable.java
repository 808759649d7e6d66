/*
 * Runs one of three jobs by mode. Mode 0 reads a session flag value into a shared AtomicReference
 * and wakes a waiting thread. Mode 1 logs and schedules a work item. Any other value, including
 * the 2 set by the client constructor, times out a pending IPC request. In mode 1 the work item
 * sits in lock and the tracker in request.
 */
package app.ads;

import android.util.Log;

import ipc.IpcClient;
import ipc.IpcException;
import ipc.IpcRequest;
import model.WorkItem;
import scheduling.DelayedTracker;
import worklog.WorkLogger;

import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutRunnable implements Runnable {
    public final int mode;
    public final Object lock;
    public final Object request;

    public TimeoutRunnable(int mode, Object request, Object lock) {
        this.mode = mode;
        this.lock = lock;
        this.request = request;
    }

    public TimeoutRunnable(IpcClient client, IpcRequest pending) {
        this.mode = 2;
        this.lock = client;
        this.request = pending;
    }
    
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Setting the value and notifying while holding the reference's monitor lets a
                // thread waiting on it see the result. Because notify is in finally, the waiter is
                // woken even if reading the flag throws, and the reference is then left unset.
                synchronized ((AtomicReference)this.lock) {
                    try {
                        AtomicReference ref = (AtomicReference) this.lock;
                        ServiceState state = (ServiceState) ((MeasurementFrontend) this.request).state;
                        ref.set(state.config.getFlagValue(state.getIdentity().getAppId(), Flags.SESSION_VALUE_FLAG));
                    } finally {
                        // wake the thread waiting on the reference
                        ((AtomicReference)this.lock).notify();
                    }
                }
                return;
                
            default:
                IpcClient client = (IpcClient) this.lock;
                int requestId = ((IpcRequest) this.request).requestId;

                synchronized (client) {
                    // If the id is no longer pending, the timeout does nothing. Otherwise the
                    // request is removed, failed with an IpcException, and the client checks
                    // whether it is now idle.
                    IpcRequest pending = (IpcRequest) client.pendingRequests.get(requestId);
                    if (pending != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                        client.pendingRequests.remove(requestId);
                        pending.fail(new IpcException("Timed out waiting for response", null));
                        client.checkIdle();
                    }
                    return;
                }

            // Case 1 appears after default, but Java still matches cases by value, so only values
            // other than 0 and 1 reach default.
            case 1:
                DelayedTracker tracker = (DelayedTracker) this.request;
                WorkItem item = (WorkItem) this.lock;

                WorkLogger logger = WorkLogger.get();
                String tag = DelayedTracker.TAG;
                StringBuilder sb = new StringBuilder("Scheduling work ");
                String id = item.id;
                sb.append(id);
                logger.debug(tag, sb.toString());
                tracker.scheduler.schedule(item);
                return;
        }
    }
}

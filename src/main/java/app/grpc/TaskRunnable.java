/*
 * Runs one of three actions chosen by kind. Kind 0 hands a channel to a gRPC call provider on the
 * calling thread. Kind 1 completes a task source with the result of a messaging call, or with its
 * exception. Other kinds set up the current thread's priority and StrictMode policy from a thread
 * factory, then run the wrapped runnable.
 */
package app.grpc;

import android.os.StrictMode;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import concurrent.PriorityThreadFactory;

import transport.TransportFactory;

public final class TaskRunnable implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    public final Object target;
    public final Object argument;


    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TransportFactory.TransportChannel channel = (TransportFactory.TransportChannel)this.argument;
                ((GrpcCallProvider)this.target).handleChannel(channel);
                break;
            case 1:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource)this.argument;
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging)this.target;
                // getClass() throws NullPointerException if target is null, before the task source
                // is touched.
                firebaseMessaging.getClass();
                try {
                    // Any Exception from a() fails the task instead of escaping run().
                    taskCompletionSource.setResult(firebaseMessaging.a());
                }
                catch (Exception exception) {
                    taskCompletionSource.setException(exception);
                }
                break;
            default:
                PriorityThreadFactory threadFactory = (PriorityThreadFactory)this.target;
                // The priority and policy apply to whichever thread calls run(), and are set
                // before the wrapped runnable starts.
                android.os.Process.setThreadPriority(threadFactory.priority);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                // With no policy set, the thread keeps its existing StrictMode policy.
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable)this.argument).run();
        }
    }
}

/*
 * Runs one of several startup actions chosen by kind. Kind 0 enqueues the connect step for a gRPC
 * call provider, and kinds 1 and 2 pass target and argument to static methods. Kind 3 runs a
 * wrapped runnable and reports its failure to a completer's future. Every other kind schedules a
 * profile write on the main thread after a randomized delay.
 */
package app.grpc;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.applovin.impl.ie;
import com.applovin.impl.n5_2;
import com.applovin.impl.wq;

import concurrent.ScheduledTaskExecutor;

import handlers.HandlerRunnable;

import java.util.Random;

import profile.ContextRunnable;

import transport.TransportFactory;

public final class StartupRunnable implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    public final Object target;
    public final Object argument;

    public StartupRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                GrpcCallProvider provider = (GrpcCallProvider)this.target;
                provider.getClass();
                // The connect step is not run here but queued on the provider's queue as
                // HandlerRunnable kind 1 with the channel.
                HandlerRunnable connectTask = new HandlerRunnable(1, provider, (TransportFactory.TransportChannel)this.argument);
                provider.queue.enqueue(connectTask);
                break;
            case 1:
                com.applovin.impl.mediation.c_2.a((com.applovin.impl.mediation.c_2)this.target, (ie)this.argument);
                break;
            case 2:
                wq.a_2.g((wq.a_2)this.target, (n5_2)this.argument);
                break;
            case 3: {
                Runnable runnable = (Runnable)this.target;
                // An exception both fails the completer's future and is rethrown, so the calling
                // thread sees it as well.
                try {
                    runnable.run();
                }
                catch (Exception exception) {
                    ((ScheduledTaskExecutor.Completer)this.argument).future.setException(exception);
                    throw exception;
                }
                break;
            }
            default:
                ((ProfileInstallerInitializer)this.target).getClass();
                // On API 28 and later, the main-looper handler is created as async.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? ProfileInstallerInitializer.Handler28Impl.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so the extra delay is 0 to 999 ms and the task runs
                // 5000 to 5999 ms after posting.
                int extraDelay = new Random().nextInt(Math.max(1000, 1));
                // ContextRunnable kind 4 performs the write with the given context.
                Runnable writeTask = new ContextRunnable((Context)this.argument, 4);
                handler.postDelayed(writeTask, extraDelay + 5000);
        }
    }
}

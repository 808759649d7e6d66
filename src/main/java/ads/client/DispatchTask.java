/*
 * Runnable with two modes chosen by taskType. Type 0 treats target as a zzbwn and calls zze(1) on
 * it, logging a RemoteException instead of throwing. Any other type treats target as a
 * TaskScheduler and drains it. Each pass takes nextTask under the scheduler's lock, runs the task
 * outside the lock, and logs its start and duration at FINE; a null task ends the run. If a task
 * throws, the runnable resubmits itself to the scheduler's backend and then rethrows.
 */
package ads.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbwn;

import adlog.AdsLog;

import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.Logger;

import tasklog.TaskLog;
import tasks.ScheduledTask;
import tasks.TaskGroup;
import tasks.TaskScheduler;

public final class DispatchTask implements Runnable {
    public final int taskType;
    public final Object target;

    public DispatchTask(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.taskType) {
            case 0:
                // A null target passes this cast and is ignored below. A non-null target that is
                // not a zzbwn makes the cast throw ClassCastException.
                zzbwn listener = (zzbwn) obj;
                if (listener != null) {
                    try {
                        listener.zze(1);
                        return;
                    } catch (RemoteException e) {
                        // The failure is only logged, so run returns normally to whoever invoked
                        // it.
                        AdsLog.error("#007 Could not call remote method.", e);
                        return;
                    }
                }
                return;
            default:
                // Every taskType other than 0 lands here, so the target must then be a
                // TaskScheduler or the cast throws.
                TaskScheduler scheduler = (TaskScheduler) obj;
                while (true) {
                    ScheduledTask task;
                    ReentrantLock reentrantLock = scheduler.lock;
                    // Only the fetch of the next task happens under the lock. The task itself runs
                    // after the unlock.
                    reentrantLock.lock();
                    try {
                        task = scheduler.nextTask();
                    } finally {
                        reentrantLock.unlock();
                    }
                    if (task == null) {
                        return;
                    }
                    Logger logger = scheduler.logger;
                    TaskGroup group = task.group;
                    // Checked once per task, so a task's start line and its finish or failure line
                    // are logged together or not at all.
                    boolean isLoggable = logger.isLoggable(Level.FINE);
                    // Timing is taken only when FINE logging is on; otherwise startNanos stays -1 and is
                    // never read.
                    long startNanos = -1;
                    if (isLoggable) {
                        startNanos = System.nanoTime();
                        TaskLog.log(logger, task, group, "starting");
                    }
                    try {
                        TaskScheduler.runTask(scheduler, task);
                    } catch (Throwable th) {
                        Throwable failure = th;
                        try {
                            ReentrantLock relock = scheduler.lock;
                            relock.lock();
                            try {
                                // Hand this runnable back so the remaining tasks still get run.
                                scheduler.backend.execute(scheduler, this);
                            } finally {
                                relock.unlock();
                            }
                        } catch (Throwable th2) {
                            // If resubmitting fails, this newer throwable replaces the task's own
                            // failure as the one rethrown.
                            failure = th2;
                        }
                        // Only the failure line is written on this path, because the throw below
                        // leaves the loop before the finished line.
                        if (isLoggable) {
                            TaskLog.log(logger, task, group, "failed a run in ".concat(TaskLog.formatDuration(System.nanoTime() - startNanos)));
                        }
                        // The throw keyword tells the compiler this path ends. sneakyThrow itself
                        // never returns.
                        throw DispatchTask.<RuntimeException>sneakyThrow(failure);
                    }
                    if (isLoggable) {
                        TaskLog.log(logger, task, group, "finished run in ".concat(TaskLog.formatDuration(System.nanoTime() - startNanos)));
                    }
                }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged,
        // checked or not, with no throws clause naming it.
        throw (T) thrown;
    }
}

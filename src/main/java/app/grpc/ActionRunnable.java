/*
 * Runs one of several deferred actions, chosen by kind when run() is called. Target and argument
 * are cast to the types each branch needs, so a mismatched pair throws ClassCastException. Kind 0
 * resets a gRPC call provider's channel after its connectivity timer fires; kind 1 and every other
 * value pass target and argument to static methods.
 */
package app.grpc;

import callbacks.CallbackRunnable;

import com.applovin.impl.ie;
import com.applovin.impl.wq;
import com.applovin.impl.xq;

import transport.TransportFactory;

import util.Logger;

public final class ActionRunnable implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    /**
     * Receiver of the action; its required type depends on kind.
     */
    public final Object target;
    public final Object argument;

    public ActionRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }


    public final void run() {
        switch (this.kind) {
            default: {
                wq.a_2.i((wq.a_2)this.target, (xq)this.argument);
                break;
            }
            case 1: {
                com.applovin.impl.mediation.b_2.a((com.applovin.impl.mediation.b_2)this.target, (ie)this.argument);
                break;
            }
            case 0: {
                GrpcCallProvider provider = (GrpcCallProvider)this.target;
                // getClass() throws NullPointerException here if target is null, before any state
                // changes.
                provider.getClass();
                Logger.debug("GrpcCallProvider", "connectivityAttemptTimer elapsed. Resetting the channel.");
                // The timer is cancelled and cleared only when one is set, so a second run just
                // logs and enqueues another reset.
                if (provider.connectivityAttemptTimer != null) {
                    Logger.debug("GrpcCallProvider", "Clearing the connectivityAttemptTimer");
                    provider.connectivityAttemptTimer.cancel();
                    provider.connectivityAttemptTimer = null;
                }
                // The reset itself happens later, on the provider's queue, as CallbackRunnable
                // kind 1 with the channel taken from argument.
                CallbackRunnable resetTask = new CallbackRunnable(1, provider, (TransportFactory.TransportChannel)this.argument);
                provider.queue.enqueue(resetTask);
            }
        }
    }
}

/*
 * Forwards a client call to one that may not exist yet, kept in slot 0 of a shared array. A
 * half-close that arrives before the slot is filled is deferred to the pending task's success, on
 * the owner's async queue executor.
 */
package app.grpc;

import checks.Assert;

import com.google.android.gms.tasks.Task;

import rpc.ForwardingRpcCall;
import rpc.RpcCall;

import util.TaskQueue;

public final class DeferredClientCall extends ForwardingRpcCall<Object, Object> {
    public final GrpcChannel owner;
    /**
     * Slot 0 stays null until the real call is stored there.
     */
    public final RpcCall[] clientHolder;
    public final Task pendingTask;

    public DeferredClientCall(GrpcChannel owner, RpcCall[] clientHolder, Task task) {
        this.owner = owner;
        this.clientHolder = clientHolder;
        this.pendingTask = task;
    }

    @Override
    public final void halfClose() {
        // Before the call exists, BundleParser(0) is attached to pendingTask; its onSuccess
        // half-closes the task's result once the task succeeds.
        if (clientHolder[0] == null) {
            TaskQueue.QueueExecutor executor = owner.asyncQueue.executor;
            pendingTask.addOnSuccessListener(
                    executor,
                    new BundleParser(0));
            return;
        }
        super.halfClose();
    }

    @Override
    public final RpcCall<Object, Object> delegate() {
        RpcCall[] holder = clientHolder;
        // Any call routed through delegate() fails here while slot 0 is still null.
        Assert.check(holder[0] != null, "ClientCall used before onOpen() callback");
        return holder[0];
    }
}

/*
 * Receives events from a running call and turns each into a task executed on the stream observer's
 * dispatcher. If building or dispatching a task throws, the throwable is passed to the channel's
 * async queue instead of propagating. Each received message also asks the call in slot 0 for the
 * next one.
 */
package app.grpc;

import dispatch.HeadersTask;
import dispatch.StatusTask;

import rpc.CallHeaders;
import rpc.RpcCall;
import rpc.RpcStatus;

public final class GrpcCallListener extends RpcCall.Listener<Object> {
    public final GrpcChannel channel;
    public final CallbackStream.StreamObserver channelHolder;
    /**
     * Slot 0 must hold the active call before the first message arrives, because onMessage
     * requests through it.
     */
    public final RpcCall[] calls;

    public GrpcCallListener(CallbackStream.StreamObserver channelHolder, GrpcChannel channel, RpcCall[] calls) {
        this.channel = channel;
        this.channelHolder = channelHolder;
        this.calls = calls;
    }

    @Override
    public final void onClose(RpcStatus status, CallHeaders trailers) {
        try {
            CallbackStream.StreamObserver observer = channelHolder;
            // StatusTask kind 1 carries only the status to the observer; the trailers are not
            // forwarded.
            StatusTask task = new StatusTask(1, observer, status);
            observer.dispatcher.execute(task);
        } catch (Throwable th) {
            channel.asyncQueue.fail(th);
        }
    }

    @Override
    public final void onHeaders(CallHeaders headers) {
        try {
            CallbackStream.StreamObserver observer = channelHolder;
            HeadersTask task = new HeadersTask(1, observer, headers);
            observer.dispatcher.execute(task);
        } catch (Throwable th) {
            channel.asyncQueue.fail(th);
        }
    }

    @Override
    public final void onMessage(Object message) {
        try {
            CallbackStream.StreamObserver observer = channelHolder;
            // The count is stored only after execute returns, so if dispatch throws, messageCount
            // stays unchanged; after two messages, the task gets 3.
            int count = observer.messageCount + 1;
            MessageTask task = new MessageTask(observer, count, message);
            observer.dispatcher.execute(task);
            observer.messageCount = count;
            // Each delivered message triggers a request for the next one.
            calls[0].request();
        } catch (Throwable th) {
            channel.asyncQueue.fail(th);
        }
    }

    /**
     * Readiness events are ignored.
     */
    @Override
    public final void onReady() {
    }
}

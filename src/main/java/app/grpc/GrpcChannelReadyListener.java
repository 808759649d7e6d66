/*
 * Completes the setup of a call once the task that creates it finishes. It stores the call in slot
 * 0 and builds request headers: always the client, resource prefix and request params headers, and
 * heartbeat, user agent and app id headers when the metadata providers supply them. It then starts
 * the call with a GrpcCallListener, dispatches an open event to the observer and requests the
 * first message.
 */
package app.grpc;

import codes.EnumCodes;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import config.AppOptions;
import heartbeat.HeartBeatInfo;
import inject.InstanceProvider;
import platform.UserAgentPublisher;
import rpc.CallHeaders;
import rpc.RpcCall;

public final class GrpcChannelReadyListener
    implements OnCompleteListener<RpcCall<Object, Object>> {
    public final GrpcChannel channel;
    public final RpcCall[] calls;
    public final CallbackStream.StreamObserver channelHolder;

    public GrpcChannelReadyListener(CallbackStream.StreamObserver channelHolder, GrpcChannel channel, RpcCall[] calls) {
        this.channel = channel;
        this.calls = calls;
        this.channelHolder = channelHolder;
    }

    @Override
    public final void onComplete(Task<RpcCall<Object, Object>> task) {
        RpcCall[] callSlot = calls;
        CallbackStream.StreamObserver observer = channelHolder;
        channel.getClass();
        // If the task failed, getResult throws, so onComplete exits before slot 0 is set or
        // anything starts.
        RpcCall result = task.getResult();
        // Slot 0 must be set before start(), since the listener's onMessage requests through
        // calls[0].
        callSlot[0] = result;
        GrpcCallListener listener = new GrpcCallListener(observer, channel, callSlot);
        CallHeaders headers = new CallHeaders();
        headers.put(GrpcChannel.API_CLIENT_HEADER, GrpcChannel.API_CLIENT_PREFIX + " fire/25.1.0 grpc/");
        headers.put(GrpcChannel.RESOURCE_PREFIX_HEADER, channel.resourcePrefix);
        // The resource prefix and request params headers carry the same value.
        headers.put(GrpcChannel.REQUEST_PARAMS_HEADER, channel.resourcePrefix);
        MetadataProvider metadata = channel.metadataProvider;
        // Heartbeat, user agent and app id headers are added only when a metadata provider exists
        // and both its heartbeat and user agent providers yield an instance.
        if (metadata != null) {
            InstanceProvider heartBeatProvider = metadata.heartBeatInfoProvider;
            if (heartBeatProvider.get() != null) {
                InstanceProvider userAgentProvider = metadata.userAgentProvider;
                if (userAgentProvider.get() != null) {
                    int code = EnumCodes.codeOf(((HeartBeatInfo) heartBeatProvider.get()).getHeartBeat());
                    // A heartbeat code of 0 adds no header; any other code is sent as its decimal
                    // string, for example 2 becomes "2".
                    if (code != 0) {
                        headers.put(MetadataProvider.HEART_BEAT_HEADER, Integer.toString(code));
                    }
                    headers.put(MetadataProvider.USER_AGENT_HEADER, ((UserAgentPublisher) userAgentProvider.get()).getUserAgent());
                    AppOptions appOptions = metadata.appOptions;
                    if (appOptions != null) {
                        String applicationId = appOptions.applicationId;
                        // An empty application id adds no header; a null one would throw here.
                        if (applicationId.length() != 0) {
                            headers.put(MetadataProvider.GMP_APP_ID_HEADER, applicationId);
                        }
                    }
                }
            }
        }
        result.start(listener, headers);
        // The open event is dispatched only after start(), followed by the first message request.
        StreamEventTask openTask = new StreamEventTask(observer, 0);
        observer.dispatcher.execute(openTask);
        calls[0].request();
    }
}

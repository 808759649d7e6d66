/*
 * Each method casts the single target field to its own type: a Context in buildComponent, a
 * ServiceState in isReady and an overlay controller in zza. buildComponent wires a transport
 * runtime graph from the context, assigning graph fields in an order later steps depend on.
 * isReady returns true only when the state has no app id and its channel allows level 3 logging.
 * zza ignores its arguments and calls zzaa on the controller's ad view when one is set.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzcej;
import com.google.android.gms.internal.ads.zzcfz;

import java.util.concurrent.Executor;

public final class ServiceFactory implements zzcfz {
    public Object target;

    public ServiceFactory(Object target) {
        this.target = target;
    }

    public ServiceFactory() {
    }

    /**
     * A null target throws IllegalStateException whose message names Context; otherwise each call
     * builds a new graph.
     */
    public transport.RuntimeGraph buildComponent() {
        Context context = (Context) this.target;
        if (context != null) {
            transport.RuntimeGraph internal = new transport.RuntimeGraph();
            internal.executor = inject.Memo.of(transport.ExecutorFactory.Holder.instance);
            inject.InstanceBinding contextProvider = new inject.InstanceBinding(context);
            internal.context = contextProvider;
            backends.ContextFactory contextFactory = new backends.ContextFactory(contextProvider);
            internal.backendRegistry = inject.Memo.of(new backends.RegistryFactory(contextProvider, contextFactory, 0));
            inject.InstanceBinding contextRef = internal.context;
            persistence.SchemaFactory schemaFactory = new persistence.SchemaFactory(contextRef);
            internal.schema = schemaFactory;
            provider.Source storeConfig = bindStoreConfig(internal, contextRef);
            internal.eventStore = inject.Memo.of(new backends.RegistryFactory(schemaFactory, storeConfig, 1));
            scheduling.ClockFactory eventSource = new scheduling.ClockFactory();
            // The scheduler and uploader factories read context, event store, executor and backend
            // registry back from graph fields, so those must be assigned before this point.
            inject.InstanceBinding contextRef2 = internal.context;
            provider.Source eventStore = internal.eventStore;
            scheduling.SchedulerFactory schedulerFactory = new scheduling.SchedulerFactory(contextRef2, eventStore, eventSource);
            provider.Source<Executor> executor = internal.executor;
            provider.Source backendRegistry = internal.backendRegistry;
            // eventStore fills several argument positions, so these factories all share one event
            // store source.
            scheduling.DispatcherFactory scheduler = new scheduling.DispatcherFactory(executor, backendRegistry, schedulerFactory, eventStore, eventStore);
            upload.UploaderFactory uploaderFactory = new upload.UploaderFactory(contextRef2, backendRegistry, eventStore, schedulerFactory, executor, eventStore, eventStore);
            upload.InitializerFactory initializerFactory = new upload.InitializerFactory(executor, eventStore, schedulerFactory, eventStore);
            internal.runtime = inject.Memo.of(new transport.RuntimeFactory(scheduler, uploaderFactory, initializerFactory));
            return internal;
        }
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
    }

    /**
     * Records the store config on the graph and returns the same source for the event store
     * factory.
     */
    private static provider.Source bindStoreConfig(transport.RuntimeGraph internal, inject.InstanceBinding contextRef) {
        provider.Source storeConfig = inject.Memo.of(new persistence.StoreFactory(contextRef));
        internal.storeConfig = storeConfig;
        return storeConfig;
    }

    public boolean isReady() {
        ServiceState state = (ServiceState) this.target;
        // TextUtils.isEmpty treats null like an empty string; a non-empty app id returns false
        // without touching the channel.
        if (TextUtils.isEmpty(state.appId)) {
            EventChannel channel = state.channel;
            ServiceState.ensureInitialized(channel);
            boolean result = channel.isLoggable(3);
            return result;
        }
        return false;
    }

    @Override
    public void zza(boolean flag, int code, String message, String url) {
        zzcej webView = ((overlay.OverlayController) this.target).adView;
        if (webView != null) {
            webView.zzaa();
        }
    }
}

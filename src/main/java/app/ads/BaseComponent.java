/*
 * Gives components typed access to the members of one shared ServiceState, which is held in the
 * untyped component field and cast back on every call. The config store and event builder getters
 * run ensureInitialized on the member before returning it. The event channel and task executor
 * getters go through ensureActive instead. Context, clock and settings are returned with no check.
 * drain takes the same checked executor path and then drains it.
 */
package app.ads;

import android.content.Context;

public class BaseComponent implements ComponentInterface, lookup.IndexedSource {
    /**
     * Holds a ServiceState on every path shown except the no-argument constructor, which leaves it
     * null; every accessor casts it, so it must be assigned before any of them is used.
     */
    public Object component;

    public BaseComponent(ServiceState serviceState) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(serviceState);
        this.component = serviceState;
    }

    public ConfigStore getConfigStore() {
        ConfigStore configStore = ((ServiceState) this.component).configStore;
        ServiceState.ensureInitialized(configStore);
        return configStore;
    }

    public EventBuilder getMetadataStore() {
        EventBuilder eventBuilder = ((ServiceState) this.component).eventBuilder;
        ServiceState.ensureInitialized(eventBuilder);
        return eventBuilder;
    }

    public void drain() {
        TaskExecutor taskExecutor = ((ServiceState) this.component).taskExecutor;
        ServiceState.ensureActive(taskExecutor);
        taskExecutor.drain();
    }

    @Override // lookup.IndexedSource
    public lookup.Item get(int i) {
        return (lookup.Entry) this.component;
    }

    @Override // app.ads.ComponentInterface
    public Context getContext() {
        return ((ServiceState) this.component).context;
    }

    @Override // app.ads.ComponentInterface
    public time.Clock getClock() {
        return ((ServiceState) this.component).clock;
    }

    @Override // app.ads.ComponentInterface
    public config.Settings getSettings() {
        return ((ServiceState) this.component).settings;
    }

    @Override // app.ads.ComponentInterface
    public EventChannel getEventChannel() {
        EventChannel eventChannel = ((ServiceState) this.component).eventChannel;
        ServiceState.ensureActive(eventChannel);
        return eventChannel;
    }

    @Override // app.ads.ComponentInterface
    public TaskExecutor getTaskExecutor() {
        TaskExecutor taskExecutor = ((ServiceState) this.component).taskExecutor;
        ServiceState.ensureActive(taskExecutor);
        return taskExecutor;
    }

    public BaseComponent() {
    }
}

package app.di;

import app.scope.Scope;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Supplies the retained lifecycle and the scope builder.
 */
public final class StoreModule extends SharedBase {
    public final StoreModule self = this;
    public final ComponentFactory component;
    public final Provider<ActivityRetainedLifecycle> provider;

    /**
     * Every get() returns a new RetainedLifecycleImpl.
     */
    public static final class ProviderFactory<T> implements Provider<T> {
        @Override
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }

    public StoreModule(ComponentFactory component) {
        this.component = component;
        // Set up once per module; getActivityRetainedLifecycle() always asks this same provider.
        this.provider = DoubleCheck.provider(new ProviderFactory<>());
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return provider.get();
    }

    @Override
    public final Scope activityComponentBuilder() {
        // Each call returns a new Scope sharing this component and module.
        return new Scope(component, self);
    }
}

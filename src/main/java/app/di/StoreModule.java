package app.di;

import app.scope.Scope;

/**
 * Supplies the retained lifecycle and the scope builder.
 */
public final class StoreModule extends SharedBase {
    public final StoreModule self = this;
    public final ComponentFactory component;
    public final h7.c_2<Z6.a_2> provider;

    /**
     * Every get() returns a new c7.f_2.
     */
    public static final class ProviderFactory<T> implements h7.c_2<T> {
        @Override
        public final T get() {
            return (T) new c7.f_2();
        }
    }

    public StoreModule(ComponentFactory component) {
        this.component = component;
        // Set up once per module; a() always asks this same provider.
        this.provider = h7.a_2.a(new ProviderFactory<>());
    }

    @Override
    public final Z6.a_2 a() {
        return provider.get();
    }

    @Override
    public final Scope b() {
        // Each call returns a new Scope sharing this component and module.
        final StoreModule self = this.self;
        return new Scope(component, self);
    }
}

package app.di;

/**
 * Provides the view model factory and the keys of the injectable view models.
 */
public final class AppModule extends BaseModule {
    public final ComponentFactory component;
    public final StoreModule factory;

    public AppModule(ComponentFactory component, StoreModule storeModule) {
        this.component = component;
        this.factory = storeModule;
    }

    @Override
    public final c7.b_2 a() {
        // Each call pairs the flag map from b() with a new listener.
        final h7.b_2 featureFlags = b();
        return new c7.b_2(featureFlags,
                new BillingResultListener(component, factory));
    }

    @Override
    public final h7.b_2 b() {
        // Five keys, each mapped to TRUE. They are the same keys FeatureModule.a() maps to its
        // factories.
        P4.v_2 featureFlags = P4.v_2.g(5, new Object[]{"W8.c", Boolean.TRUE, "T8.g", Boolean.TRUE, "S8.w", Boolean.TRUE, "W8.h", Boolean.TRUE, "W8.l", Boolean.TRUE}, null);
        return new h7.b_2<>(featureFlags);
    }

    @Override
    public final BillingResultListener c() {
        return new BillingResultListener(component, factory);
    }

    public static final class AppDefaults {
        /**
         * Constant zero; nothing in this class reads it.
         */
        public static final int VERSION = 0;
    }
}

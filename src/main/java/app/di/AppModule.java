package app.di;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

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
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call pairs the flag map from getViewModelKeys() with a new listener.
        final Map featureFlags = getViewModelKeys();
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(featureFlags,
                new BillingResultListener(component, factory));
    }

    @Override
    public final Map getViewModelKeys() {
        // Five keys, each mapped to TRUE. They are the same keys FeatureModule.getHiltViewModelMap()
        // maps to its factories: the class names that hiltViewModel() and viewModels() look up.
        ImmutableMap featureFlags = ImmutableMap.of("pl.bravenor.wikianniversaries.ui.screens.viewmodels.EventsScreenViewModel", Boolean.TRUE, "pl.bravenor.wikianniversaries.ui.activities.MainActivityViewModel", Boolean.TRUE, "app.viewmodel.OnboardingViewModel", Boolean.TRUE, "pl.bravenor.wikianniversaries.app.nav.NavigationComponentViewModel", Boolean.TRUE, "app.viewmodel.OptionsScreenViewModel", Boolean.TRUE);
        return LazyClassKeyMap.of(featureFlags);
    }

    @Override
    public final BillingResultListener getViewModelComponentBuilder() {
        return new BillingResultListener(component, factory);
    }

    public static final class AppDefaults {
        /**
         * Constant zero; nothing in this class reads it.
         */
        public static final int VERSION = 0;
    }
}

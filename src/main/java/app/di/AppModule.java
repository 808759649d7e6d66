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
    public final StoreModule storeModule;

    public AppModule(ComponentFactory component, StoreModule storeModule) {
        this.component = component;
        this.storeModule = storeModule;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call pairs the key map from getViewModelKeys() with a new builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                new FeatureModuleBuilder(component, storeModule));
    }

    @Override
    public final Map getViewModelKeys() {
        // Five keys, each mapped to TRUE. They are the same keys FeatureModule.getHiltViewModelMap()
        // maps to its factories: the class names that hiltViewModel() and viewModels() look up.
        ImmutableMap viewModelKeys = ImmutableMap.of("pl.bravenor.wikianniversaries.ui.screens.viewmodels.EventsScreenViewModel", Boolean.TRUE, "pl.bravenor.wikianniversaries.ui.activities.MainActivityViewModel", Boolean.TRUE, "app.viewmodel.OnboardingViewModel", Boolean.TRUE, "pl.bravenor.wikianniversaries.app.nav.NavigationComponentViewModel", Boolean.TRUE, "app.viewmodel.OptionsScreenViewModel", Boolean.TRUE);
        return LazyClassKeyMap.of(viewModelKeys);
    }

    @Override
    public final FeatureModuleBuilder getViewModelComponentBuilder() {
        return new FeatureModuleBuilder(component, storeModule);
    }

    public static final class AppDefaults {
        /**
         * Constant zero; nothing in this class reads it.
         */
        public static final int VERSION = 0;
    }
}

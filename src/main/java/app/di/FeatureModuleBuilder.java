package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view-model component (FeatureModule) that HiltViewModelFactory asks for each new view
 * model. None of the view models reads the saved state or the lifecycle, so neither is kept.
 */
public final class FeatureModuleBuilder implements ViewModelComponentBuilder {
    public final ComponentFactory component;

    public FeatureModuleBuilder(ComponentFactory component, StoreModule storeModule) {
        this.component = component;
    }

    @Override
    public FeatureModuleBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public FeatureModuleBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    /**
     * Each call builds a new FeatureModule, so every view model gets its own component around the
     * same ComponentFactory.
     */
    @Override
    public FeatureModule build() {
        return new FeatureModule(component);
    }
}

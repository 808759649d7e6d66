/*
 * View-model component with five FeatureFactory providers, one per injectable view model, all
 * built against the application graph. getHiltViewModelMap() exposes them by class name. Hilt's
 * view-model factory looks a class up in that map when a view model is requested. These providers
 * are not wrapped in DoubleCheck, so each get() builds a new view model around the graph's shared
 * services. The assisted map is always empty.
 */
package app.di;

import app.viewmodel.OptionsScreenViewModel;
import app.viewmodel.OnboardingViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

import java.util.Map;

import pl.bravenor.wikianniversaries.app.nav.NavigationComponentViewModel;
import pl.bravenor.wikianniversaries.ui.activities.MainActivityViewModel;
import pl.bravenor.wikianniversaries.ui.screens.viewmodels.EventsScreenViewModel;

public final class FeatureModule extends FeatureBase {

    /**
     * These fields must be set before getHiltViewModelMap() runs, because their current values go into the map.
     */
    public FeatureFactory eventsScreenViewModelProvider;
    public FeatureFactory mainActivityViewModelProvider;
    public FeatureFactory onboardingViewModelProvider;
    public FeatureFactory navigationComponentViewModelProvider;
    public FeatureFactory optionsScreenViewModelProvider;

    /**
     * Ids 0 to 4 follow the same order as the keys in getHiltViewModelMap().
     */
    public FeatureModule(ComponentFactory component) {
        eventsScreenViewModelProvider = new FeatureFactory<>(component, 0);
        mainActivityViewModelProvider = new FeatureFactory<>(component, 1);
        onboardingViewModelProvider = new FeatureFactory<>(component, 2);
        navigationComponentViewModelProvider = new FeatureFactory<>(component, 3);
        optionsScreenViewModelProvider = new FeatureFactory<>(component, 4);
    }

    public static final class FeatureDefaults {
        public static final int VERSION = 0;
    }

    /**
     * The id picks which view model to build. Every argument comes from the application graph's
     * cached providers, so all view models share one BillingRepository, one PreferencesHandler and
     * so on.
     */
    public static final class FeatureFactory<T> implements Provider<T> {
        public final ComponentFactory component;
        public final int providerId;

        public FeatureFactory(ComponentFactory component, int id) {
            this.component = component;
            this.providerId = id;
        }

        @Override
        public final T get() {
            switch (providerId) {
                case 0:
                    // The broadest dependency set. The first events view model can trigger
                    // building the HTTP client, API and caches through the repository providers.
                    return (T) new EventsScreenViewModel(component.billingRepositoryProvider.get(), component.dateProvider.get(), component.remoteDataProvider.get(), component.imagesRepositoryProvider.get(), component.languageProvider.get(), component.preferencesProvider.get(), component.wikiRepositoryProvider.get());
                case 1:
                    return (T) new MainActivityViewModel(component.billingRepositoryProvider.get(), component.preferencesProvider.get());
                case 2:
                    return (T) new OnboardingViewModel(component.preferencesProvider.get());
                case 3:
                    return (T) new NavigationComponentViewModel(component.preferencesProvider.get());
                case 4:
                    return (T) new OptionsScreenViewModel(component.billingRepositoryProvider.get(), component.remoteDataProvider.get(), component.preferencesProvider.get());
                // Ids above 4 fail only when get() runs.
                default:
                    throw new AssertionError(providerId);
            }
        }
    }

    @Override
    public final Map getHiltViewModelMap() {
        // Keys match the flags in AppModule.getViewModelKeys(). A key added here without a matching flag there,
        // or the reverse, leaves the two maps out of step.
        ImmutableMap providerMap = ImmutableMap.of(
                "pl.bravenor.wikianniversaries.ui.screens.viewmodels.EventsScreenViewModel", eventsScreenViewModelProvider,
                "pl.bravenor.wikianniversaries.ui.activities.MainActivityViewModel", mainActivityViewModelProvider,
                "app.viewmodel.OnboardingViewModel", onboardingViewModelProvider,
                "pl.bravenor.wikianniversaries.app.nav.NavigationComponentViewModel", navigationComponentViewModelProvider,
                "app.viewmodel.OptionsScreenViewModel", optionsScreenViewModelProvider
        );
        // Dagger's LazyClassKeyMap wraps the string-keyed map so that a lookup by class matches
        // the class's name.
        return LazyClassKeyMap.of(providerMap);
    }

    @Override
    public final Map getHiltViewModelAssistedMap() {
        // Empty: none of the five view models is registered for assisted creation.
        return ImmutableMap.of();
    }
}

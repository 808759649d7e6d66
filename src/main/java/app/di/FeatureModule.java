package app.di;

import app.main.HostViewModel;
import app.main.ListViewModel;
import app.viewmodel.MainViewModel;
import app.onboarding.navigation.OnboardingViewModel;
import app.prefs.PreferencesHandler;
import app.timeline.TimelineViewModel;

public final class FeatureModule extends FeatureBase {

    /**
     * These fields must be set before a() runs, because their current values go into the map.
     */
    public FeatureFactory cardProvider;
    public FeatureFactory timelineProvider;
    public FeatureFactory settingsProvider;
    public FeatureFactory hostProvider;
    public FeatureFactory listProvider;

    public static final class FeatureDefaults {
        public static final int VERSION = 0;
    }

    /**
     * One factory per view model, with providerId choosing which. Ids 0 to 4 are valid; any other
     * id throws AssertionError.
     */
    public static final class FeatureFactory<T> implements h7.c_2<T> {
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
                    // Every get() builds a new view model. Its dependencies come from the
                    // component's providers.
                    return (T) new MainViewModel(component.dateProvider.get(), component.remoteDataProvider.get(), component.cacheRepositoryProvider.get(), component.languageProvider.get(), component.preferencesProvider.get(), component.dataRepositoryProvider.get());
                case 1:
                    return (T) new TimelineViewModel(component.notificationProvider.get(), component.preferencesProvider.get());
                case 2: {
                    PreferencesHandler preferencesHandler = component.preferencesProvider.get();
                    // The preferences handler is set through a field after construction, so
                    // OnboardingViewModel must not need it in its constructor.
                    OnboardingViewModel viewModel = new OnboardingViewModel();
                    viewModel.sharedPreferencesHandler = preferencesHandler;
                    return (T) viewModel;
                }
                case 3:
                    return (T) new HostViewModel(component.preferencesProvider.get());
                case 4:
                    return (T) new ListViewModel(component.notificationProvider.get(), component.remoteDataProvider.get(), component.preferencesProvider.get());
                default:
                    throw new AssertionError(providerId);
            }
        }
    }

    @Override
    public final h7.b_2 a() {
        // Keys match the flags in AppModule.b(). A key added here without a matching flag there,
        // or the reverse, leaves the two maps out of step.
        P4.v_2 providerMap = P4.v_2.g(5, new Object[]{
                "W8.c", cardProvider,
                "T8.g", timelineProvider,
                "S8.w", settingsProvider,
                "W8.h", hostProvider,
                "W8.l", listProvider
        }, null);
        return new h7.b_2<>(providerMap);
    }

    @Override
    public final P4.v_2 b() {
        return P4.v_2.i;
    }
}

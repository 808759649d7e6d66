/*
 * Application base that owns the dependency graph through a Hilt component manager. The manager
 * builds a ComponentFactory from an application context module and a new ApiModule when
 * generatedComponent() is first asked, then returns the same component on later calls. onCreate()
 * resolves that component once, before the platform's own onCreate runs.
 */
package app.di;

import android.app.Application;

import app.api.ApiModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import pl.bravenor.wikianniversaries.app.WikiAnniversariesApp;

/**
 * Base application that holds the component manager and resolves the app component on create.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager injector = new ApplicationComponentManager(
            () -> new ComponentFactory(new ApplicationContextModule(this), new ApiModule()));
    public boolean initialized = false;

    @Override
    public final Object generatedComponent() {
        return injector.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag stops a second onCreate call on the same object from resolving the component
        // again.
        if (!initialized) {
            initialized = true;

            AppComponent component = (AppComponent) injector.generatedComponent();
            WikiAnniversariesApp app = (WikiAnniversariesApp) this;
            component.getClass();
        }
        super.onCreate();
    }
}

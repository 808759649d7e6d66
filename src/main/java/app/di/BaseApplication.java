package app.di;

import android.app.Application;

import pl.bravenor.wikianniversaries.app.WikiAnniversariesApp;

/**
 * Base application that holds the component manager and resolves the app component on create.
 */
public abstract class BaseApplication extends Application implements g7.b_2 {
    public final d7.d_2 injector = new d7.d_2(new Object() {});
    public boolean initialized = false;

    @Override
    public final Object b() {
        return injector.b();
    }

    @Override
    public void onCreate() {
        // The flag keeps component resolution to the first onCreate. The cast below requires this
        // object to be a WikiAnniversariesApp.
        if (!initialized) {
            initialized = true;

            AppComponent component = (AppComponent) injector.b();
            WikiAnniversariesApp app = (WikiAnniversariesApp) this;
            component.getClass();
        }
        // Runs after the component is resolved.
        super.onCreate();
    }
}

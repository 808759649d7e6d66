/*
 * Holds the application factory and the activity-retained StoreModule and passes both to each new
 * AppModule. The activity given to activity() is dropped.
 */
package app.scope;

import android.app.Activity;

import app.di.AppModule;
import app.di.ComponentFactory;
import app.di.StoreModule;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the activity component (AppModule) of MainActivity.
 */
public final class Scope implements ActivityComponentBuilder {
    public final ComponentFactory component;
    /**
     * Each AppModule built by this builder gets this same StoreModule instance.
     */
    public final StoreModule storeModule;

    public Scope(ComponentFactory component, StoreModule storeModule) {
        this.component = component;
        this.storeModule = storeModule;
    }

    @Override
    public Scope activity(Activity activity) {
        return this;
    }

    @Override
    public AppModule build() {
        return new AppModule(component, storeModule);
    }
}

/*
 * Hands the application's ComponentFactory to a new StoreModule each time build is called. The
 * saved-state holder passed in is dropped, so the built component gets only the factory.
 */
package app.ads;

import app.di.ComponentFactory;
import app.di.StoreModule;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the activity-retained component (StoreModule) that Hilt keeps for each activity across
 * configuration changes.
 */
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final ComponentFactory component;

    public ActivityRetainedCBuilder(ComponentFactory component) {
        this.component = component;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // Returns the same builder so the chained call to build still works; the holder is not
        // stored.
        return this;
    }

    @Override
    public StoreModule build() {
        return new StoreModule(component);
    }
}

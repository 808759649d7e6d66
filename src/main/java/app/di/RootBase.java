/*
 * Bodiless abstract type that joins Hilt's application-level entry points for retained-activity
 * and service component builders with AppComponent, RootHost and RootObserver. ComponentFactory
 * extends it and implements the builder methods.
 */
package app.di;

import app.host.RootHost;
import app.observer.RootObserver;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class RootBase implements
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent, AppComponent, RootHost, RootObserver {
}

/*
 * Gives each built ServiceInjector the application's ComponentFactory. The service passed to
 * service() is not kept, so the component knows only the factory.
 */
package app.config;

import android.app.Service;

import app.di.ComponentFactory;
import app.di.ServiceInjector;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Builds the service component (ServiceInjector) that injects the widget's service.
 */
public final class ComponentConfig implements ServiceComponentBuilder {
    public final ComponentFactory component;

    public ComponentConfig(ComponentFactory component) {
        this.component = component;
    }

    @Override
    public ComponentConfig service(Service service) {
        // Returns this builder so the chained call to build follows.
        return this;
    }

    @Override
    public ServiceInjector build() {
        return new ServiceInjector(component);
    }
}

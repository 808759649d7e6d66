/*
 * Service-level injector that fills a widget service from the application graph.
 */
package app.di;

import app.widget.wiki.WidgetInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import pl.bravenor.wikianniversaries.widget.service.AppWidgetService;

public final class ServiceInjector implements GeneratedComponent, WidgetInjector, ServiceComponent {
    public final ComponentFactory component;

    public ServiceInjector(ComponentFactory component) {
        this.component = component;
    }

    @Override
    public final void injectWidgetService(AppWidgetService widgetService) {
        // Each injection gets a new AppWidgetServiceModel, while its repository, date and language
        // objects are the graph's shared instances.
        widgetService.widgetModel = component.createWidgetModel();
    }
}

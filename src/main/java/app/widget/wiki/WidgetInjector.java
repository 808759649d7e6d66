package app.widget.wiki;

import pl.bravenor.wikianniversaries.widget.service.AppWidgetService;

/**
 * The widget service's injector, which the DI graph's service component implements.
 */
public interface WidgetInjector {
    /**
     * Called from AppWidgetService.onCreate, before super.onCreate, to fill its lateinit
     * widgetModel.
     */
    void injectWidgetService(AppWidgetService widgetService);
}

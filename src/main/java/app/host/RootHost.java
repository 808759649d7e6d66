package app.host;

import app.widget.wiki.AppWidgetServiceModel;

/**
 * Entry point of the application component that hands out a new widget model.
 */
public interface RootHost {
    AppWidgetServiceModel createWidgetModel();
}

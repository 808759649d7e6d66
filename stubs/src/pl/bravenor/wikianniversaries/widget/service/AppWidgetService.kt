// TEMPORARY compile-only placeholder (start issue), until the widget issue writes the widget's
// RemoteViewsService: delete this file then.
package pl.bravenor.wikianniversaries.widget.service

import app.widget.wiki.AppWidgetServiceModel

class AppWidgetService {
    lateinit var widgetModel: AppWidgetServiceModel
}

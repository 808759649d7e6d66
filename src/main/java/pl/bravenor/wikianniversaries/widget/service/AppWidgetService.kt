package pl.bravenor.wikianniversaries.widget.service

import android.content.Intent
import android.widget.RemoteViewsService
import app.widget.wiki.AppWidgetServiceModel
import app.widget.wiki.WidgetInjector
import dagger.hilt.android.internal.managers.ServiceComponentManager

/**
 * Serves the widget's list. The app's graph injects the model, as Hilt injects a service: through
 * its service component (ServiceInjector), before onCreate.
 */
class AppWidgetService : RemoteViewsService() {
    lateinit var widgetModel: AppWidgetServiceModel

    override fun onCreate() {
        (ServiceComponentManager(this).generatedComponent() as WidgetInjector).injectWidgetService(this)
        super.onCreate()
    }

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory = AnniversaryViewsFactory(this, widgetModel)
}

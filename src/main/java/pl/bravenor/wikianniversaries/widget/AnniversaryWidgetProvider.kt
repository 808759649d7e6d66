package pl.bravenor.wikianniversaries.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import pl.bravenor.wikianniversaries.R
import pl.bravenor.wikianniversaries.widget.service.AppWidgetService

/**
 * The home-screen widget: a list of today's entries, served by AppWidgetService. Each update
 * reloads the list, so a new day shows its own entries.
 */
class AnniversaryWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val views = RemoteViews(context.packageName, R.layout.widget).apply {
            // The intent carries no widget id, so every widget instance is served by the same
            // service intent.
            setRemoteAdapter(R.id.widget_list, Intent(context, AppWidgetService::class.java))
        }
        appWidgetManager.updateAppWidget(appWidgetIds, views)
        // Without this the host keeps its cached rows. It makes the factory's onDataSetChanged
        // load the entries again.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widget_list)
    }
}

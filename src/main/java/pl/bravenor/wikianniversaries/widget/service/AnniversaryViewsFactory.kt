package pl.bravenor.wikianniversaries.widget.service

import android.content.Context
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.widget.wiki.AppWidgetServiceModel
import kotlinx.coroutines.runBlocking
import pl.bravenor.wikianniversaries.R

/**
 * One row of plain text per entry of the model. The host calls onDataSetChanged on a binder
 * thread, first when it binds and then on each widget update, so the day's entries load there.
 */
class AnniversaryViewsFactory(
    private val context: Context,
    private val widgetModel: AppWidgetServiceModel
) : RemoteViewsService.RemoteViewsFactory {
    override fun onCreate() {}

    override fun onDataSetChanged() {
        // Blocking is allowed here because the host calls this off the main thread and waits
        // before asking for getCount.
        runBlocking { widgetModel.getContent() }
    }

    override fun onDestroy() {}

    override fun getCount() = widgetModel.currentEntries.size

    override fun getViewAt(position: Int) = RemoteViews(context.packageName, R.layout.widget_item).apply {
        setTextViewText(R.id.widget_item_text, widgetModel.currentEntries[position])
    }

    /**
     * Null lets the host show its default loading row.
     */
    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount() = 1

    override fun getItemId(position: Int) = position.toLong()

    /**
     * Ids are positions, not entries, so the host can't keep rows across a reload.
     */
    override fun hasStableIds() = false
}

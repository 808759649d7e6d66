package pl.bravenor.wikianniversaries.notifications

import app.prefs.PreferencesHandler
import app.widget.wiki.AppWidgetServiceModel

/**
 * What the daily alarm reads: the reminder's stored switch and time, and the day's entries (the
 * model that loads them for the widget).
 */
class NotificationsModel(
    @JvmField val sharedPreferencesHandler: PreferencesHandler,
    @JvmField val dayEntries: AppWidgetServiceModel
)

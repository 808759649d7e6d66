/*
 * Checks the home-screen widget's list for today in Polish. A widget is created from
 * R.layout.widget, and AppWidgetService's list factory is created and loaded by hand. Each row is
 * inflated into the widget's ListView and read as text. The rows must be the first section's
 * entries as plain text, followed by the day page's intro.
 */
package pl.bravenor.wikianniversaries.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferencesHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.bravenor.wikianniversaries.R
import pl.bravenor.wikianniversaries.widget.service.AppWidgetService
import wikiserver.WikiServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AnniversaryWidgetProviderTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun widgetUpdatedForTodayListsTheFirstSectionAsPlainTextInTheContentLanguage() {
        WikiServer.start()
        PreferencesHandler(context).setLanguage("pl")
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val list = widgets.getViewFor(widgets.createWidget(AnniversaryWidgetProvider::class.java, R.layout.widget))
            .findViewById<ListView>(R.id.widget_list)!!

        // Robolectric's host has no AppWidgetHostView to bind the list's service; the host's
        // first bind creates the factory and loads its data, as here.
        val intent = Intent(context, AppWidgetService::class.java)
        val factory = Robolectric.buildService(AppWidgetService::class.java, intent).create().get().onGetViewFactory(intent)
        factory.onCreate()
        factory.onDataSetChanged()
        // apply inflates each RemoteViews row with the list as its parent, so its text is read
        // from a real TextView.
        val rows = (0 until factory.count).map { (factory.getViewAt(it).apply(context, list) as TextView).text.toString() }

        // The day page of today's title in Polish, whose intro the first section ends with.
        val today = SimpleDateFormat("d MMMM", Locale("pl")).format(Date())
        assertEquals(listOf(
            "1898 – Otwarto Most Bielański.",
            "1920 – Anna Sowińska zakłada bibliotekę miejską.",
            "$today to dzień roku w zmyślonej wiki lokalnego serwera."
        ), rows)
    }
}

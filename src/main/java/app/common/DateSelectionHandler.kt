package app.common

import app.screens.ListScroller
import java.util.Calendar
import java.util.TimeZone
import pl.bravenor.wikianniversaries.ui.screens.viewmodels.EventsScreenViewModel as MainViewModel

/**
 * The date picker's choice: the picker gives the day as UTC midnight, and that day is shown.
 */
class DateSelectionHandler(private val viewModel: MainViewModel, private val scroller: ListScroller) : (Long) -> Unit {
    override fun invoke(utcMillis: Long) {
        // Read in UTC so the day does not shift: UTC midnight of 5 March is 4 March 19:00 at
        // UTC−5.
        val picked = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = utcMillis }
        // Only year, month and day change; the calendar's time of day stays as it was.
        viewModel.date.calendar.set(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH))
        viewModel.getEvents(true)
        // Scrolls the list of the tab selected now.
        scroller(viewModel.selectedTab.intValue)
    }
}

/*
 * Limits a Material3 date picker to an inclusive millisecond range and to one year.
 */
package app.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import java.util.Calendar

class CalendarSelectableDates(
    private val minDate: Calendar,
    private val maxDate: Calendar,
    private val selectedCalendar: Calendar
) : SelectableDates {

    /**
     * Indicates if a date is selectable.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        val minMillis = minDate.timeInMillis
        val maxMillis = maxDate.timeInMillis
        // Both ends are inclusive and read on each call, so later changes to the calendars apply:
        // with min 1000 and max 5000, 1000 and 5000 pass but 999 fails.
        return utcTimeMillis <= maxMillis && minMillis <= utcTimeMillis
    }

    /**
     * Indicates if a year is selectable.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun isSelectableYear(year: Int): Boolean {

        // Only the year held by selectedCalendar can be chosen, read in that calendar's own time
        // zone.
        return year == selectedCalendar.get(Calendar.YEAR)
    }
}

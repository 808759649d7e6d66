package app.date

import app.language.LanguageFactory
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

/**
 * The parts of the shown day that its page title is made of, in the content language: the month
 * name in the form a date takes (Polish "marca", not "marzec").
 */
class DateFactory {
    /**
     * Both fields must be set before any method runs; reading an unset lateinit property throws.
     */
    lateinit var languageFactory: LanguageFactory

    lateinit var calendar: Calendar

    fun day() = calendar.get(Calendar.DAY_OF_MONTH).toString()

    /**
     * Calendar.MONTH is zero-based (March is 2), so it indexes months directly; monthNumber adds 1
     * for the same reason.
     */
    fun monthName(): String =
        DateFormatSymbols.getInstance(Locale(languageFactory.languageCode)).months[calendar.get(Calendar.MONTH)]

    fun monthNumber() = (calendar.get(Calendar.MONTH) + 1).toString()

    fun getCurrentYear() = calendar.get(Calendar.YEAR).toString()

    // Days can be picked within the shown day's year, from its first day to its last.
    fun minDate(): Calendar = (calendar.clone() as Calendar).apply { set(Calendar.DAY_OF_YEAR, 1) }

    fun maxDate(): Calendar =
        (calendar.clone() as Calendar).apply { set(Calendar.DAY_OF_YEAR, getActualMaximum(Calendar.DAY_OF_YEAR)) }
}

/*
 * Builds a date title from dateFactory in the current language's format, fetches content for that
 * title through the wiki repository, parses it on a background dispatcher and publishes the first
 * parsed group's formatted entries as currentEntries. Results are cached per language and title,
 * so repeated getContent calls for the same day reuse them.
 */
package app.widget.wiki

import zenvario.AnniversaryProvider
import app.wiki.WikiRepository
import app.date.DateFactory
import app.language.LanguageFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppWidgetServiceModel(
    private val wikiRepository: WikiRepository,
    private val dateFactory: DateFactory,
    private val languageFactory: LanguageFactory
) : AnniversaryProvider {
    /**
     * Set only by getContent; empty until it has run, or whenever the fetch or parsing yields
     * nothing.
     */
    var currentEntries = listOf<String>()
        private set
    private val contentCache = mutableMapOf<String, List<String>?>()

    suspend fun getContent() {
        // Each branch joins day and month in that language's word order; for example "ja" with
        // monthNumber "3" and day "14" gives "3月14日". The "lv" branch spells the month from its
        // number, and any unmatched number falls to janvāris.
        val date = when (languageFactory.languageCode) {
            "cs", "de", "et", "fi", "hr", "nb", "no", "sk", "sl" -> "${dateFactory.day()}._${dateFactory.monthName()}"
            "en", "hy" -> "${dateFactory.monthName()}_${dateFactory.day()}"
            "es", "gl", "pt" -> "${dateFactory.day()}_de_${dateFactory.monthName()}"
            "hu" -> "${dateFactory.monthName()}_${dateFactory.day()}."
            "iw" -> "${dateFactory.day()}_ב${dateFactory.monthName()}"
            "ja", "zh" -> "${dateFactory.monthNumber()}月${dateFactory.day()}日"
            "ko" -> "${dateFactory.monthNumber()}월_${dateFactory.day()}일"
            "lv" -> "${dateFactory.day()}._${
                when (dateFactory.monthNumber()) {
                    "2" -> "februāris"
                    "3" -> "marts"
                    "4" -> "aprīlis"
                    "5" -> "maijs"
                    "6" -> "jūnijs"
                    "7" -> "jūlijs"
                    "8" -> "augusts"
                    "9" -> "septembris"
                    "10" -> "oktobris"
                    "11" -> "novembris"
                    "12" -> "decembris"
                    else -> "janvāris"
                }
            }"
            "vi" -> "${dateFactory.day()}_tháng_${dateFactory.monthNumber()}"
            else -> "${dateFactory.day()}_${dateFactory.monthName()}"
        }
        // Null and empty entries are both fetched again, so a failed or empty result never sticks
        // in the cache.
        // Entries are kept per language, as two languages may give the same date title.
        val cacheKey = "${languageFactory.languageCode}:$date"
        if (contentCache[cacheKey].isNullOrEmpty()) {
            contentCache[cacheKey] = wikiRepository.fetchContent(date)?.parse?.text?.content?.let { content ->
                val languageKey = languageFactory.languageCode
                // Parsing runs on Dispatchers.Default, and getContent suspends until it returns.
                withContext(Dispatchers.Default) {
                        parseEvents(
                            content,
                            languageKey
                        )
                }
            }?.firstOrNull()?.let {
                // Only the first parsed group is kept, and each of its entries' contentText is
                // passed through Label.format.
                it.contentList.map { entry ->
                    Label.format(entry.contentText)
                }
            }
        }
        // A missing or null cache entry publishes an empty list rather than keeping the previous
        // entries.
        currentEntries = contentCache[cacheKey] ?: emptyList()
    }
}

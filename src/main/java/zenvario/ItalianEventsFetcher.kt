/*
 * Cleans a day page's HTML, collects its non-blank list items with absolute links, and wraps them
 * all into one section named by the given prefix; image fields stay null.
 */
package zenvario

import zenvario.AnniversaryProvider.ElementHelper
import zenvario.AnniversaryProvider.ElementHelper.prependBaseUrl
import zenvario.AnniversaryProvider.SingleSectionEvents

class ItalianEventsFetcher(
    private val manipulator: AnniversaryProvider,
    private val html: String,
    private val sectionName: String,
    private val baseUrl: String,
) {

    fun fetch(): List<SingleSectionEvents>? {
        val document = ElementHelper.parseAndClean(html)
        // Items come only from lists inside a div.colonne or from a ul placed directly after a
        // div; other lists on the page are ignored.
        val elements = document.select("div.colonne > ul > li, div + ul > li")
        val entries = mutableListOf<SingleSectionEvents.ContentBody>()
        for (element in elements) {
            val text = element.text()
            if (!text.isBlank()) {
                prependBaseUrl(element, baseUrl)
                entries += SingleSectionEvents.ContentBody(
                    contentText = element.html(),
                    imageTitle = null,
                    fullImageUrl = null,
                    thumbnailUrl = null,
                )
            }
        }
        // With no entries the result is null, never an empty list or an empty section.
        return if (entries.isNotEmpty()) {
            listOf(SingleSectionEvents(sectionName, entries))
        } else {
            null
        }
    }
}

package zenvario

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

interface AnniversaryProvider {

    /**
     * The sections of a day page's HTML, with links made absolute on the wiki of the given
     * language.
     */
    fun parseEvents(content: String, language: String): List<SingleSectionEvents>? =
        EventsElementsFetcher(this, content, wikiUrl(language)).fetch()

    // A page that lists one kind of entry (Italian births or deaths) as the one section prefix.
    fun parsePrefixedEvents(content: String, language: String, prefix: String): List<SingleSectionEvents>? =
        ItalianEventsFetcher(this, content, prefix, wikiUrl(language)).fetch()

    fun stripHtml(html: String) = with(ElementHelper) { html.htmlToText() }

    fun findImageTitle(html: String) = LinkTitleFetcher(html).fetch()

    private fun wikiUrl(language: String) = "https://$language.wikipedia.org"

    object ElementHelper {
        /**
         * Every href gets baseUrl prepended, with no check for an existing scheme; base "B" and
         * href "/wiki/X" give "B/wiki/X". The element is changed in place, so this must run before
         * its html() is read.
         */
        fun prependBaseUrl(element: Element, baseUrl: String) {
            element.select("a")
                .forEach { link ->
                    val newHref = baseUrl + link.attr("href")
                    link.attr("href", newHref)
                }
        }

        // Parses the HTML and strips non-content elements and empty divs.
        fun parseAndClean(html: String): Document {
            // The argument is parsed as HTML markup itself; nothing is fetched here.
            val document = Jsoup.parse(html)
            document
                .select(".infobox,.nowrap.metadata,img,h3,h4,figure,.thumb,.mw-editsection,.reference,.mw-ref,.toc,.toctext,.hatnote,#Notes,head,.vertical-navbox,.gallery,.wikitablestyle,.noprint,div.mw-heading:has(h2#Altri_progetti),#interProject ~ *,#interProject")
                .forEach { it.remove() }
            // This runs after the removals so that divs they emptied also go. It is a single pass
            // in document order, so a div that only held an empty div keeps it.
            document.select("div")
                .forEach {
                    if (it.children().isEmpty() && it.text().isEmpty())
                        it.remove()
                }
            return document
        }

        /**
         * Drops the tags and returns the normalized text.
         */
        fun String.htmlToText(): String =
            Jsoup.parse(this).text()
    }


    data class SingleSectionEvents(
        val sectionName: String,
        var contentList: List<ContentBody>,
    ) {
        data class ContentBody(
            val contentText: String,
            val imageTitle: String?,
            val fullImageUrl: String?,
            val thumbnailUrl: String?,
        )
    }
}

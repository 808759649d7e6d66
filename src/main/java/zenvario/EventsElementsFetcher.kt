package zenvario

import zenvario.AnniversaryProvider.ElementHelper
import zenvario.AnniversaryProvider.ElementHelper.prependBaseUrl
import zenvario.AnniversaryProvider.SingleSectionEvents

import org.jsoup.nodes.Element

class EventsElementsFetcher(
    private val manipulator: AnniversaryProvider,
    private val html: String,
    private val baseUrl: String,
) {

    /**
     * Returns one entry per eligible section that has content. Paragraphs before the first heading
     * become extra entries of the first section.
     */
    fun fetch(): List<SingleSectionEvents> {
        val document = ElementHelper.parseAndClean(html)
        // Grab rogue elements that come before the first section.
        val contentElements = document.select("div.mw-parser-output > p, div.mw-parser-output > h2, div.mw-parser-output > div")
        // Intro paragraphs end at the first h2 or at a heading div.
        val rogueElements = mutableListOf<Element>()
        for (node in contentElements) {
            if (node.`is`("h2")) {
                break
            }
            // A div ends the intro as well.
            if (node.`is`("div")) {
                break
            }
            rogueElements.add(node)
        }
        val nonBlankRogueElements = rogueElements.filter { it.text().isNotBlank() }
        // Entries for the rogue elements; they are added only to the first section.
        val specialSectionEntries = mutableListOf<SingleSectionEvents.ContentBody>()
        for (rogueElement in nonBlankRogueElements) {
            prependBaseUrl(rogueElement, baseUrl)
            val entry = SingleSectionEvents.ContentBody(
                contentText = rogueElement.html(),
                imageTitle = null,
                fullImageUrl = null,
                thumbnailUrl = null,
            )
            specialSectionEntries.add(entry)
        }
        // Both heading layouts are matched: a headline span inside an h2, and an h2 wrapped in
        // div.mw-heading.
        val elements = document.select("div.mw-parser-output > h2 > span.mw-headline, div.mw-parser-output > div.mw-heading > h2")
        // Takes up to four leading digits, so "1945 event" sorts as 1945.
        val sectionNameNumberRegex = Regex("^\\d{1,4}")
        val events: MutableList<SingleSectionEvents> = elements.mapIndexedNotNull { index, element ->
            val contentText = element.text()
            // Headings of reference, link and see-also sections are left out and give no section.
            val isSectionEligible = contentText.isNotBlank() && contentText !in listOf(
                "Przypisy", "Outros calendários", "References", "External links", "См. также",
                "Примечания", "Altri progetti", "Note", "Véase también", "Referencias", "Enlaces externos",
                "Toponymie", "Notes et références", "Articles connexes", "出典", "関連項目", "参考文献",
                "\u0648\u0635\u0644\u0627\u062a \u062e\u0627\u0631\u062c\u064a\u064e\u0651\u0629",
                "Källor", "Externa länkar", "Tham khảo", "Externí odkazy", "Jegyzetek",
                "관련 항목", "Einzelnachweise", "Lähteet", "Katso myös", "Бележки", "Referències", "Viited",
                "\u092c\u093e\u0939\u0930\u0940 \u0915\u0921\u093f\u092f\u093e\u0901",
                "קישורים חיצוניים", "חגים ואירועים החלים ביום זה",
                "\u10d8\u10ee\u10d8\u10da\u10d4\u10d7 \u10d0\u10d2\u10e0\u10d4\u10d7\u10d5\u10d4",
                "\u053e\u0561\u0576\u0578\u0569\u0561\u0563\u0580\u0578\u0582\u0569\u0575\u0578\u0582\u0576\u0576\u0565\u0580",
                "Note"
            )
            // Grab sibling elements that belong to the same section.
            if (isSectionEligible) {
                // The sibling selectors return everything after the heading in document order,
                // including later sections. The loop below cuts this at the next h2 or heading
                // div.
                // They start at the heading's own node (the h2, or the div.mw-heading around it),
                // whose following h2s or divs end the section.
                val heading = element.parent()!!
                var eventElements: List<Element> = heading.nextElementSiblings().flatMap {
                    if (it.`is`("ul")) it.children().filter { li -> li.`is`("li") }
                    else if (it.tagName() == heading.tagName()) listOf(it) else emptyList()
                }
                val sectionContentElements = mutableListOf<Element>()
                for (node in eventElements) {
                    if (node.`is`("h2")) {
                        break
                    }
                    if (node.`is`("div")) {
                        break
                    }
                    sectionContentElements.add(node)
                }
                // Sort section elements by their leading number.
                eventElements =
                    sectionContentElements.sortedWith(SectionNumberComparator(sectionNameNumberRegex))
                var sectionContentEntries = mutableListOf<SingleSectionEvents.ContentBody>()
                for (sectionContentEntry in eventElements) {
                    prependBaseUrl(sectionContentEntry, baseUrl)
                    // Unlike the intro entries, these also have "&nbsp; " removed.
                    sectionContentEntries += SingleSectionEvents.ContentBody(
                        contentText = sectionContentEntry.html().replace("&nbsp; ", ""),
                        imageTitle = null,
                        fullImageUrl = null,
                        thumbnailUrl = null,
                    )
                }
                // The rogue entries are appended to the first section only.
                if (index == 0) {
                    // Rogue entries go after the section's own entries. The index counts all
                    // headings, so if the first heading is not eligible they are dropped.
                    sectionContentEntries = (sectionContentEntries + specialSectionEntries).toMutableList()
                }
                SingleSectionEvents(contentText, sectionContentEntries)
            } else {
                null
            }
        }.toMutableList()
        // Sections left with no entries are removed, including eligible ones.
        return events.filter { it.contentList.isNotEmpty() }
    }
}

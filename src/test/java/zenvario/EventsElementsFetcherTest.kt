/*
 * Checks how EventsElementsFetcher parses a day page from the parse API, using
 * AnniversaryProvider's default methods. The page is built in each of two h2 heading layouts. Both
 * must give Events and Births without References, sort events by year, add the intro to the first
 * section and make /wiki/ links absolute on the given base. findImageTitle must keep a doubled
 * space in a title as it is.
 */
package zenvario

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class EventsElementsFetcherTest {

    /**
     * The object compiles with no body only because every member of AnniversaryProvider has a
     * default implementation, and those defaults are what is tested.
     */
    private val parser = object : AnniversaryProvider {}

    // A day page as the parse API renders it, with h2 headings in the given layout: an intro
    // paragraph, two sections and a reference section.
    private fun page(heading: (String) -> String) = """
        <div class="mw-parser-output">
          <p>Day <a href="/wiki/Intro">intro</a></p>
          ${heading("Events")}
          <ul>
            <li>1990 – later <a href="/wiki/Later">event</a></li>
            <li>44 – earlier event<sup class="reference">[1]</sup></li>
          </ul>
          ${heading("Births")}
          <ul><li>1500 – a birth</li></ul>
          ${heading("References")}
          <ul><li>2001 – a reference</li></ul>
        </div>
    """.trimIndent()

    @Test
    fun parsesSectionsOfBothHeadingLayoutsSortedWithIntroAndAbsoluteLinks() {
        val layouts = listOf<(String) -> String>(
            { "<h2><span class=\"mw-headline\" id=\"$it\">$it</span></h2>" },
            { "<div class=\"mw-heading mw-heading2\"><h2 id=\"$it\">$it</h2></div>" },
        )
        for (layout in layouts) {
            val sections = EventsElementsFetcher(parser, page(layout), "https://en.example").fetch()

            assertEquals(listOf("Events", "Births"), sections.map { it.sectionName })
            val events = sections[0].contentList.map { it.contentText }
            assertEquals(3, events.size)
            // The year 44 comes before 1990, though "1990" sorts first as text, so the order must
            // be numeric.
            assertTrue(events[0].startsWith("44 – earlier event"))
            assertTrue(events[1].contains("href=\"https://en.example/wiki/Later\""))
            assertTrue(events[2].startsWith("Day ") && events[2].contains("https://en.example/wiki/Intro"))
            assertEquals(listOf("1500 – a birth"), sections[1].contentList.map { it.contentText })
        }
    }

    @Test
    fun findsTheImageTitleOfALinkWithDoubleSpaces() {
        assertEquals("Anne  Marie Curie", parser.findImageTitle("<a href=\"/wiki/Curie\" title=\"Anne  Marie Curie\">Curie</a>"))
    }
}

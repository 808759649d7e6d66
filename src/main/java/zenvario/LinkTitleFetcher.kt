/*
 * Picks one title attribute from an HTML fragment's anchors, skipping all-digit titles and
 * preferring titles with more capitalized words; returns null when no anchor has a title.
 */
package zenvario

import org.jsoup.Jsoup

import java.util.regex.Pattern

import kotlin.random.Random

class LinkTitleFetcher(private val html: String) {
    fun fetch(): String? {
        val elements = Jsoup.parse(html).select("a[href][title]")
        val titles = elements.mapNotNull { if (it.hasAttr("title")) it.attr("title") else null }
        // Drops titles made only of digits, such as a year link titled "1969".
        val titleList = titles.filterNot { it.matches(Pattern.compile("\\d+").toRegex()) }

        // Titles of at least three words, at least three of them capitalized.
        val titleListForeignOrCarefully =
            titleList.filter { text -> text.split(" ").count { it.firstOrNull()?.isUpperCase() == true } >= 3 && text.split(" ").size >= 3 }

        // Titles of two or one words where every word is capitalized.
        val titleListNiceName =
            titleList.filter { text -> text.split(" ").count { it.firstOrNull()?.isUpperCase() == true } == 2 && text.split(" ").size == 2 }
        val titleListSurname =
            titleList.filter { text -> text.split(" ").count { it.firstOrNull()?.isUpperCase() == true } == 1 && text.split(" ").size == 1 }


        // Tiers are tried in order and the first match of each is kept; e.g. titles ["Rome",
        // "Julius Caesar"] give "Julius Caesar", since no title has three capitalized words.
        return if (titleListForeignOrCarefully.isNotEmpty()) {
            titleListForeignOrCarefully.first()
        } else if (titleListNiceName.isNotEmpty()) {
            titleListNiceName.first()
        } else if (titleListSurname.isNotEmpty()) {
            titleListSurname.first()
        } else if (titleList.isNotEmpty()) {
            // Only when no title fits a tier is one picked at random, so repeated calls on the
            // same HTML can differ.
            val index = Random.nextInt(0, titleList.size)
            titleList[index]
        } else {
            null
        }
    }
}

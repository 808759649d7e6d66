/*
 * Orders elements by the number the given regex finds in their trimmed text; e.g. with ^\d{1,4},
 * "1492 Columbus" compares as 1492.
 */
package zenvario

import org.jsoup.nodes.Element

class SectionNumberComparator(private val regex: Regex) : Comparator<Element> {
    override fun compare(a: Element, b: Element): Int {
        // Elements without a leading number sort first.
        val aNum = regex.find(a.text().trim())?.value?.toIntOrNull() ?: Int.MIN_VALUE
        val bNum = regex.find(b.text().trim())?.value?.toIntOrNull() ?: Int.MIN_VALUE
        return compareValues(aNum, bNum)
    }
}

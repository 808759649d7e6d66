/*
 * Orders event entries by the year their converted text starts with, after any "AD " prefix: "BC"
 * as a whole word makes the year negative, and text without leading digits counts as
 * Int.MAX_VALUE.
 */
package app.viewmodel

import zenvario.AnniversaryProvider.ElementHelper
import zenvario.AnniversaryProvider.SingleSectionEvents

class YearComparator(val viewModel: EventsScreenViewModel) : Comparator<SingleSectionEvents.ContentBody> {
    override fun compare(o1: SingleSectionEvents.ContentBody, o2: SingleSectionEvents.ContentBody): Int {
        val text2 = ElementHelper.htmlToText(o2.contentText)
        val item2 = text2.removePrefix("AD ")
        val number1 = Regex("^\\d+").find(item2)
        val item1 = if (number1 == null) {
            Int.MAX_VALUE
        } else {
            // "BC" as a word in the text makes the year negative. Digits too long for an Int become
            // 0.
            val isBC = Regex("\\bBC\\b") in text2
            val year = number1.value.toIntOrNull() ?: 0
            if (isBC) -year else year
        }
        val text1 = ElementHelper.htmlToText(o1.contentText)
        val item4 = text1.removePrefix("AD ")
        val number2 = Regex("^\\d+").find(item4)
        val item3 = if (number2 == null) {
            Int.MAX_VALUE
        } else {
            val isBC = Regex("\\bBC\\b") in text1
            val year = number2.value.toIntOrNull() ?: 0
            if (isBC) -year else year
        }
        // o2's year is on the left here, so later years sort first: 1066 against 500 BC compares
        // -500 with 1066, which is negative and puts 1066 ahead; entries without a year come
        // before all others.
        return item1.compareTo(item3)
    }
}

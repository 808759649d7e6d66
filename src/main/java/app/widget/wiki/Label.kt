package app.widget.wiki

import zenvario.AnniversaryProvider.ElementHelper

/**
 * An entry's HTML as the plain text that the widget's list shows.
 */
object Label {
    /**
     * ElementHelper is used as the receiver so that its htmlToText extension applies.
     */
    fun format(text: String) = with(ElementHelper) { text.htmlToText() }
}

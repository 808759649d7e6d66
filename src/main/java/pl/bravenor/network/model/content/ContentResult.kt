package pl.bravenor.network.model.content

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Keep stops the code shrinker from removing or renaming these classes and fields, whose names
 * have to match the response keys.
 */
@Keep
data class ContentResult(val parse: Parse = Parse()) {
    /**
     * Every field has a default, so an absent key gives an empty list, an empty string or zero
     * instead of null.
     */
    @Keep
    data class Parse(
        val categories: List<Category> = listOf(),
        @b_2("displaytitle") val displayTitle: String = "",
        @b_2("externallinks") val externalLinks: List<String> = listOf(),
        val images: List<String> = listOf(),
        @b_2(value = "iwlinks") val iwLinks: List<IwLink> = listOf(),
        @b_2(value = "langlinks") val langLinks: List<LangLink> = listOf(),
        val links: List<Link> = listOf(),
        @b_2("pageid") val pageId: Int = 0,
        @b_2(value = "parsewarnings") val parseWarnings: List<Any> = listOf(),
        val properties: List<Property> = listOf(),
        @b_2("revid") val revId: Int = 0,
        val sections: List<Section> = listOf(),
        val templates: List<Template> = listOf(),
        val text: Text = Text(),
        val title: String = "",
    ) {
        /**
         * The "*" key holds the entry's main value. Category, IwLink, LangLink, Link, Property,
         * Template and Text each map it to their own field name.
         */
        @Keep
        data class Category(
            @b_2(value = "*") val categoryName: String = "",
            val hidden: String = "",
            @b_2(value = "sortkey") val sortKey: String = "",
        )

        @Keep
        data class IwLink(
            @b_2(value = "*") val category: String = "",
            val prefix: String = "",
            val url: String = "",
        )

        @Keep
        data class LangLink(
            @b_2(value = "*") val langTitle: String = "",
            @b_2(value = "autonym") val autoNym: String = "",
            val lang: String = "",
            @b_2(value = "langname") val langName: String = "",
            val url: String = "",
        )

        /**
         * The exists flag is kept as a String, so callers should compare its text, not read it as
         * a Boolean.
         */
        @Keep
        data class Link(
            @b_2(value = "*") val title: String = "",
            val exists: String = "",
            val ns: Int = 0,
        )

        @Keep
        data class Property(
            @b_2(value = "*") val code: String = "",
            val name: String = "",
        )

        /**
         * Here index and level are Strings while tocLevel and byteOffset are Ints.
         */
        @Keep
        data class Section(
            val anchor: String = "",
            @b_2(value = "byteoffset") val byteOffset: Int = 0,
            @b_2(value = "fromtitle") val fromTitle: String = "",
            val index: String = "",
            val level: String = "",
            val line: String = "",
            val number: String = "",
            @b_2(value = "toclevel") val tocLevel: Int = 0,
        )

        @Keep
        data class Template(
            @b_2(value = "*") val template: String = "",
            val exists: String = "",
            val ns: Int = 0,
        )

        @Keep
        data class Text(@b_2(value = "*") val content: String = "")
    }
}

/*
 * Models a JSON response whose top-level "parse" object holds a page's text, title, ids and lists
 * of categories, links, sections and templates, read with Gson. Every property has a default, so
 * Kotlin emits a no-argument constructor that Gson can call, and any key missing from the JSON
 * keeps its empty string, empty list, zero or empty nested object. Each nested class mirrors one
 * nested JSON object.
 */
package pl.bravenor.data.model.content

import com.google.gson.annotations.SerializedName

/**
 * Because Parse has defaults, a response without "parse" still lets callers read
 * parse.text.content and get "" instead of failing.
 */
data class ContentResult(
    val parse: Parse = Parse()
) {
    data class Parse(
        val categories: List<Category> = listOf(),
        @SerializedName("displaytitle")
        val displayTitle: String = "",
        @SerializedName("externallinks")
        val externalLinks: List<String> = listOf(),
        val images: List<String> = listOf(),
        @SerializedName("iwlinks")
        val iwLinks: List<IwLink> = listOf(),
        @SerializedName("langlinks")
        val langLinks: List<LangLink> = listOf(),
        val links: List<Link> = listOf(),
        @SerializedName("pageid")
        val pageId: Int = 0,
        @SerializedName("parsewarnings")
        val parseWarnings: List<Any> = listOf(),
        val properties: List<Property> = listOf(),
        @SerializedName("revid")
        val revId: Int = 0,
        val sections: List<Section> = listOf(),
        val templates: List<Template> = listOf(),
        val text: Text = Text(),
        val title: String = ""
    ) {
        data class Category(
            @SerializedName("*")
            val categoryName: String = "",
            val hidden: String = "",
            @SerializedName("sortkey")
            val sortKey: String = ""
        )

        data class IwLink(
            @SerializedName("*")
            val category: String = "",
            val prefix: String = "",
            val url: String = ""
        )

        data class LangLink(
            @SerializedName("*")
            val langTitle: String = "",
            @SerializedName("autonym")
            val autoNym: String = "",
            val lang: String = "",
            @SerializedName("langname")
            val langName: String = "",
            val url: String = ""
        )

        data class Link(
            @SerializedName("*")
            val title: String = "",
            val exists: String = "",
            val ns: Int = 0
        )

        data class Property(
            @SerializedName("*")
            val code: String = "",
            val name: String = ""
        )

        /**
         * index, level and number are Strings while byteOffset and tocLevel are Ints, so sorting
         * by number compares text: "10" comes before "2".
         */
        data class Section(
            val anchor: String = "",
            @SerializedName("byteoffset")
            val byteOffset: Int = 0,
            @SerializedName("fromtitle")
            val fromTitle: String = "",
            val index: String = "",
            val level: String = "",
            val line: String = "",
            val number: String = "",
            @SerializedName("toclevel")
            val tocLevel: Int = 0
        )

        data class Template(
            @SerializedName("*")
            val template: String = "",
            val exists: String = "",
            val ns: Int = 0
        )

        /**
         * Holds the page body from the "*" key.
         */
        data class Text(
            @SerializedName("*")
            val content: String = ""
        )
    }
}

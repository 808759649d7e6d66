/*
 * Gson model of a page-parse JSON response: ContentResult wraps a single parse object whose fields
 * and nested lists mirror the response keys. Every constructor parameter has a default, so Kotlin
 * emits a no-argument constructor that Gson can use, and any key missing from the JSON keeps its
 * empty default instead of being left null. The nested types are only read as parts of Parse.
 */
package pl.bravenor.network.model.content

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming these classes, whose members Gson finds by
 * reflection.
 */
@Keep
data class ContentResult(val parse: Parse = Parse()) {
    @Keep
    data class Parse(
        val categories: List<Category> = listOf(),
        @SerializedName("displaytitle") val displayTitle: String = "",
        @SerializedName("externallinks") val externalLinks: List<String> = listOf(),
        val images: List<String> = listOf(),
        @SerializedName(value = "iwlinks") val iwLinks: List<IwLink> = listOf(),
        @SerializedName(value = "langlinks") val langLinks: List<LangLink> = listOf(),
        val links: List<Link> = listOf(),
        @SerializedName("pageid") val pageId: Int = 0,
        @SerializedName(value = "parsewarnings") val parseWarnings: List<Any> = listOf(),
        val properties: List<Property> = listOf(),
        @SerializedName("revid") val revId: Int = 0,
        val sections: List<Section> = listOf(),
        val templates: List<Template> = listOf(),
        val text: Text = Text(),
        val title: String = "",
    ) {
        @Keep
        data class Category(
            @SerializedName(value = "*") val categoryName: String = "",
            val hidden: String = "",
            @SerializedName(value = "sortkey") val sortKey: String = "",
        )

        @Keep
        data class IwLink(
            @SerializedName(value = "*") val category: String = "",
            val prefix: String = "",
            val url: String = "",
        )

        @Keep
        data class LangLink(
            @SerializedName(value = "*") val langTitle: String = "",
            @SerializedName(value = "autonym") val autoNym: String = "",
            val lang: String = "",
            @SerializedName(value = "langname") val langName: String = "",
            val url: String = "",
        )

        @Keep
        data class Link(
            @SerializedName(value = "*") val title: String = "",
            val exists: String = "",
            val ns: Int = 0,
        )

        @Keep
        data class Property(
            @SerializedName(value = "*") val code: String = "",
            val name: String = "",
        )

        @Keep
        data class Section(
            val anchor: String = "",
            @SerializedName(value = "byteoffset") val byteOffset: Int = 0,
            @SerializedName(value = "fromtitle") val fromTitle: String = "",
            val index: String = "",
            val level: String = "",
            val line: String = "",
            val number: String = "",
            @SerializedName(value = "toclevel") val tocLevel: Int = 0,
        )

        @Keep
        data class Template(
            @SerializedName(value = "*") val template: String = "",
            val exists: String = "",
            val ns: Int = 0,
        )

        @Keep
        data class Text(@SerializedName(value = "*") val content: String = "")
    }
}

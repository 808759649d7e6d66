package app.settings

/**
 * The content languages: the codes that the device locale gives for the wikis whose day pages the
 * app reads ("iw" for Hebrew, "nb" for Norwegian), in the order of the names in R.array.countries,
 * the options screen's list. MainActivity reads them as `supported`, the options as `codes`.
 */
object LanguageSupport {
    val supported = listOf(
        "ar", "bg", "ca", "cs", "de", "en", "es", "et", "fi", "fr", "gl", "hi", "hr", "hu", "hy",
        "it", "iw", "ja", "ka", "ko", "lv", "nb", "pl", "pt", "ru", "sk", "sl", "sv", "vi", "zh"
    )
    /**
     * The same list object as supported, so the two can never differ in content or order.
     */
    val codes = supported
}

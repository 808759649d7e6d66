package app.language

import app.prefs.PreferencesHandler

/**
 * The content language, kept in preferences, and the base URL of its wiki's API. The system
 * property "wiki.baseUrl" replaces the wiki's address, with "{lang}" standing for the language:
 * the local stand-in of the wiki server sets it.
 */
class LanguageFactory {
    /**
     * Must be set before languageCode or getBaseUrl is read.
     */
    lateinit var sharedPreferencesHandler: PreferencesHandler

    val languageCode: String
        get() = sharedPreferencesHandler.getLanguage()

    fun getBaseUrl() = BaseUrl(
        (System.getProperty("wiki.baseUrl") ?: "https://{lang}.wikipedia.org/w/").replace("{lang}", languageCode)
    )

    class BaseUrl(@JvmField val url: String)
}

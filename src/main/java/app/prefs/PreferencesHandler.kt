package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * The app's preferences, read as `preferences` by some callers and `sharedPreferences` by others
 * (one and the same file), with the content language kept under "language".
 */
class PreferencesHandler(context: Context) {
    @JvmField
    val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    @JvmField
    val sharedPreferences: SharedPreferences = preferences

    /**
     * A missing key and a stored null both give "en".
     */
    fun getLanguage(): String = preferences.getString("language", "en") ?: "en"

    /**
     * edit {} applies by default: a read right after sees the new value, and the disk write
     * happens later.
     */
    fun setLanguage(language: String) = preferences.edit { putString("language", language) }
}

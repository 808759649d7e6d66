/*
 * Flips dark mode when invoked. The negated state is written under "darkModeOn", and because apply
 * updates the in-memory preferences at once, the read-back gets the new value.
 */
package app.screens

import app.viewmodels.OptionsViewModel
import kotlin.jvm.internal.Lambda

internal class DarkModeToggleAction(
    private val settings: OptionsViewModel
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val darkModeOn = settings.darkModeOn
        val enabled = !darkModeOn.value
        val preferences = settings.preferences
        preferences.sharedPreferences.edit().putBoolean("darkModeOn", enabled).apply()
        // The state is refreshed from what was stored
        darkModeOn.value = preferences.sharedPreferences.getBoolean("darkModeOn", true)
    }
}

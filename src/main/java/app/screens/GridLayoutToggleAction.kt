/*
 * Flips the grid layout flag. The negated state is written under "gridLayoutOn", and apply updates
 * the in-memory preferences at once, so the read-back default of false applies only when the key
 * is absent.
 */
package app.screens

import app.viewmodels.OptionsViewModel
import kotlin.jvm.internal.Lambda

internal class GridLayoutToggleAction(
    private val settings: OptionsViewModel
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val gridLayoutOn = settings.gridLayoutOn
        val enabled = !gridLayoutOn.value
        val preferences = settings.preferences
        preferences.sharedPreferences.edit().putBoolean("gridLayoutOn", enabled).apply()
        // The state is refreshed from what was stored
        gridLayoutOn.value = preferences.sharedPreferences.getBoolean("gridLayoutOn", false)
    }
}

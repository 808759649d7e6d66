/*
 * Applies a language picked from a menu. The menu always closes. A different choice saves that
 * language's code, updates the stored index and clears the events, the selection and the cached
 * lists loaded for the old language.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.languages.Languages
import app.viewmodels.MainViewModel
import app.viewmodels.OptionsViewModel
import kotlin.jvm.internal.Lambda

internal class ResetGridAction(
    private val targetIndex: Int,
    private val settingsViewModel: OptionsViewModel,
    private val eventsViewModel: MainViewModel,
    private val menuExpanded: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        menuExpanded.value = false
        val languageIndex = settingsViewModel.languageIndex
        val currentIndex = languageIndex.intValue
        // Picking the current language again, for example target 2 while 2 is stored, skips this
        // block, so the loaded events and caches stay; targetIndex must be a valid index into
        // Languages.codes.
        if (targetIndex != currentIndex) {
            val language = Languages.codes[targetIndex]
            settingsViewModel.preferences.saveLanguage(language)
            languageIndex.intValue = targetIndex
            // Anything loaded for the previous language is dropped
            eventsViewModel.events.clear()
            eventsViewModel.selectedEvents.clear()
            val cache = eventsViewModel.repository.cache
            cache.events.clear()
            cache.births.clear()
            cache.deaths.clear()
        }
    }
}

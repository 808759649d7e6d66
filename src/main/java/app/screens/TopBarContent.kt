/*
 * Wraps a dateHeader call as a composable lambda over a Composer and change flags. The navigation
 * controller, view model, ad manager and page handler are captured at construction.
 */
package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import app.startup.AdManager
import app.viewmodel.MainViewModel

/** Re-invokes dateHeader with the captured arguments and updated change flags. */
class TopBarContent(
    private val navController: NavController,
    private val state: MainViewModel,
    private val navigation: AdManager,
    private val onSelect: EventsPageSelectedHandler,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(__composer: Composer, __changed: Int) {
        // Bit 0 is set before updateChangedFlags, so a captured value of 6 becomes 7.
        val changedFlags: Int = changed or 0b1
        dateHeader(
            navController,
            state,
            navigation,
            onSelect,
            __composer,
            updateChangedFlags(changedFlags)
        )
    }
}

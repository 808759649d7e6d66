/*
 * Each invocation replays the values fixed at construction, passing the mask with bit 0 set
 * through updateChangedFlags.
 */
package app.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart lambda that redraws OfflineDialog with the captured arguments.
 */
class ContentWrapper(
    private val enabled: Boolean,
    private val state: OfflineChoice,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {

        OfflineDialog(enabled, state, composer, updateChangedFlags(changed or 1))
    }
}

package app.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart lambda that redraws InfoDialogContent with the captured arguments.
 */
class ContentWrapper(
    private val enabled: Boolean,
    private val state: InfoDialogState,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {

        // Bit 1 forces the restarted call to recompose.
        InfoDialogContent(enabled, state, composer, updateChangedFlags(changed or 1))
    }
}

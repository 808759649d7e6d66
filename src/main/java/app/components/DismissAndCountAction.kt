package app.components

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * Button action in [InfoContent]: hides the button, counts the attempt and passes `true` to the dialog state.
 */
class DismissAndCountAction(
    @JvmField val dialogState: LoadErrorResult,
    @JvmField val visibleState: MutableState<Boolean>,
    @JvmField val countState: MutableIntState
) : () -> Unit {
    /**
     * Hiding the button first stops a second tap from counting the same attempt twice.
     */
    override fun invoke() {
        visibleState.value = false
        // Changing the counter restarts the effect in LoadErrorDialog.
        countState.intValue += 1
        dialogState(true)
    }
}

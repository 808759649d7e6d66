package app.ads2

import androidx.compose.runtime.MutableIntState as l0_2
import androidx.compose.runtime.MutableState as o0_2

/**
 * Button action in [InfoContent]: hides the button, counts the attempt and passes `true` to the dialog state.
 */
class DismissAndCountAction(
    @JvmField val dialogState: PurchaseDialogState,
    @JvmField val visibleState: o0_2<Boolean>,
    @JvmField val countState: l0_2
) : () -> Unit {
    /**
     * Hiding the button first stops a second tap from counting the same attempt twice.
     */
    override fun invoke() {
        visibleState.value = false
        // Changing the counter restarts the effect in PurchaseInfoContent.
        countState.intValue += 1
        dialogState(true)
    }
}

package app.ads2

import W.l0_2
import W.o0_2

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
        countState.b(countState.i() + 1)
        dialogState(true)
    }
}

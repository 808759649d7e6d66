/*
 * Ads-free button handler: it reports false through onDismiss first, then launches the purchase
 * check in the view model's scope.
 */
package app.components

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.viewmodel.OptionsScreenViewModel as OptionsViewModel
import kotlinx.coroutines.launch

class AdsFreeDismissAction(
    @JvmField val onDismiss: (Boolean) -> Unit,
    @JvmField val owner: OptionsViewModel,
    @JvmField val context: Context
) : () -> Unit {
    override fun invoke() {
        onDismiss(false)

        // The check is tied to the view model's lifetime, not to the composition that drew the
        // button.
        owner.viewModelScope.launch {
            AdsFreePurchaseCheck(owner, context).check()
        }
    }
}

/*
 * Runs the ads-free purchase through purchaseAdsFree and shows a long toast when it reports
 * failure; context must be an Activity, or the cast throws ClassCastException.
 */
package app.components

import android.app.Activity
import android.content.Context
import android.widget.Toast
import app.ads.purchaseAdsFree
import app.viewmodel.OptionsScreenViewModel as OptionsViewModel
import pl.bravenor.wikianniversaries.R

class AdsFreePurchaseCheck(
    private val owner: OptionsViewModel,
    private val context: Context
) {
    suspend fun check() {
        val success = purchaseAdsFree(owner, context as Activity)
        if (!success) {
            Toast.makeText(context, R.string.unexpected_result, Toast.LENGTH_LONG).show()
        }
    }
}

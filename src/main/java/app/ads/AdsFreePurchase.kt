package app.ads

import android.app.Activity
import app.viewmodel.OptionsScreenViewModel as OptionsViewModel

/**
 * The ads-free purchase of the options dialog: connects to billing, builds the flow parameters of
 * the ads-removal product and launches the billing flow. Ownership itself reaches the billing
 * repository's purchaseFlag through onPurchasesUpdated.
 *
 * @return Whether the billing flow was launched without error.
 */
suspend fun purchaseAdsFree(owner: OptionsViewModel, activity: Activity): Boolean {
    val billingRepository = owner.billingManager
    // A failed connection returns false before any flow parameters are requested.
    if (!billingRepository.startConnection()) return false
    val (flowParams, billingClient) = billingRepository.getFlowParamsResult()
    // Either part missing counts as failure.
    if (flowParams == null || billingClient == null) return false
    // Only an a of 0 counts as launched; the purchase result itself arrives later.
    return billingClient.launchBillingFlow(activity, flowParams).a == 0
}

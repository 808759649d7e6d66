package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

/**
 * Result of the in-app purchases query: the ads-free product is owned when a purchase is listed.
 */
class PurchasesQueryListener(private val repository: BillingRepository) : PurchasesResponseListener {
    override fun a(billingResult: BillingResult, purchases: List<Purchase>) {
        if (billingResult.a == 0) {
            // An empty list posts false, so a failed query leaves the flag as it was but a
            // successful empty one clears it.
            repository.purchaseFlag.postValue(purchases.isNotEmpty())
        }
    }
}

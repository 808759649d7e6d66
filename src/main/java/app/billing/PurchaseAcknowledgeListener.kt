package app.billing

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult

/**
 * Result of acknowledging a purchase made in the billing flow: once acknowledged, the ads-free product is owned.
 */
class PurchaseAcknowledgeListener(private val repository: BillingRepository) : AcknowledgePurchaseResponseListener {
    override fun a(billingResult: BillingResult) {
        if (billingResult.a == 0) {
            // postValue may be called off the main thread; any other result leaves the flag
            // unchanged.
            repository.purchaseFlag.postValue(true)
        }
    }
}

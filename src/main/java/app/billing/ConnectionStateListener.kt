/*
 * Turns the billing client's connection callbacks into one Boolean for a suspended caller: a setup
 * result with code 0 gives true, and a disconnect gives false.
 */
package app.billing

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes [BillingRepository.startConnection] with whether the billing client got connected.
 */
class ConnectionStateListener(
    private val continuation: CancellableContinuation<Boolean>,
    private val repository: BillingRepository,
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // The client can call back after the continuation was resumed or cancelled, and resuming
        // it twice is an error, so later callbacks are ignored.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(billingResult.a == 0))
        }
    }

    override fun onBillingServiceDisconnected() {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(false))
        }
    }
}

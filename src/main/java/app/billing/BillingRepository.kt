/*
 * Wraps a billing client for one in-app product. startConnection builds a client that has this
 * object as its purchase listener, then suspends until the client is ready. queryPurchases and
 * buildFlowParams work on top of that connection, and endConnection tears it down. Purchase
 * results arrive in onPurchasesUpdated, which acknowledges the first purchase unless it is
 * pending. billingClient is shared mutable state that each startConnection call replaces, so
 * startConnection must run before the other methods find a client. purchaseFlag is the LiveData
 * that observers read for connection failure and for response code 7.
 */
package app.billing

import A4.U2_2
import F4.n_2
import R3.Y_2
import android.text.TextUtils
import android.util.Log
import android.content.Context
import androidx.lifecycle.MutableLiveData as E_2
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.b_2
import com.google.android.gms.internal.play_billing.zzaa
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import e3.c_2
import e3.e_2
import e3.f_2
import e3.j_2
import e3.m_2
import i7.x_2
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class BillingRepository(private val context: Context) : PurchasesUpdatedListener {
    private val tag = BillingRepository::class.java.simpleName
    /**
     * Null until the first startConnection call. Each startConnection call reassigns it, and
     * endConnection leaves the reference in place.
     */
    private var billingClient: e3.b_2? = null
    /**
     * The only product that is queried and bought. Being one "inapp" item, it passes the non-empty
     * and single-type checks in queryProductDetails.
     */
    private val products =
        listOf(
            f_2.b_2(
                f_2.b_2.a_2().also {
                    it.a = "ads_removal_purchased" // SKU
                    it.b = "inapp"
                }
            )
        )

    /**
     * Set to true when onPurchasesUpdated gets response code 7, and to false when queryPurchases
     * cannot connect. postValue lets both writes come from any thread.
     */
    val purchaseFlag = E_2<Boolean>()

    /**
     * Retrieves the product details of [products].
     * @return The list of available [e_2].
     */
    private suspend fun queryProductDetails(): List<e_2>? {
        // Suspends until the query callback fires, then resumes with the callback's nullable list.
        // The callback's result argument is ignored.
        return suspendCoroutine { continuation ->
            val productDetailsQueryParams = f_2.a_2().also {
                if (products.isEmpty()) {
                    throw IllegalArgumentException("Product list cannot be empty.")
                }
                // Collects the distinct types and skips "play_pass_subs". An "inapp" list mixed
                // with play-pass items still passes, but "inapp" plus "subs" gives a set of size 2
                // and throws.
                val typesSet = HashSet<String?>()
                for (product in products) {
                    if ("play_pass_subs" == product.b) {
                        continue
                    }
                    typesSet.add(product.b)
                }
                if (typesSet.size > 1) {
                    throw IllegalArgumentException("All products should be of the same product type.")
                }
                it.a = zzai.zzj(products)
            }
            // Issues the query from a new coroutine on the caller's context. Resumption happens
            // only inside the callback.
            CoroutineScope(continuation.context).launch {
                billingClient?.f(productDetailsQueryParams) { _, productDetailsList ->
                    continuation.resumeWith(Result.success(productDetailsList))
                }
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, items: List<Purchase>?) {
        // Only the first purchase in the list is handled, and any later items are ignored.
        if (billingResult.a == 0 && items != null) {
            val purchase = items.firstOrNull()
            if (purchase != null) {
                val purchaseJson = purchase.c
                // 4 is the pending purchase state
                if (purchaseJson.optInt("purchaseState", 1) != 4) {
                    // Prefers the "token" field and falls back to "purchaseToken". An empty token
                    // is rejected by the isEmpty branch below.
                    val purchaseToken =
                        purchaseJson.optString("token", purchaseJson.optString("purchaseToken"))
                    val acknowledgePurchasePara =
                        n_2().also {
                            if (purchaseToken == null) {
                                throw IllegalArgumentException("Purchase token must be set")
                            }
                            it.b = purchaseToken
                        }

                    // Each early exit logs a result through client.h with its own code, then hands
                    // that result to listener.a. The final branch does this only when client.g
                    // returns null.
                    val client = billingClient
                    if (client != null) {
                        val listener = PurchaseAcknowledgeListener(this)
                        // The checks run in order: readiness, then a non-empty token, then
                        // client.l. So a client that is not ready is reported even when the token
                        // is also empty.
                        if (!client.b()) {
                            val result = b_2.j
                            client.h(m_2.a(2, 3, result))
                            listener.a(result)
                        } else if (TextUtils.isEmpty(acknowledgePurchasePara.b as String?)) {
                            zzb.zzk("BillingClient", "Please provide a valid purchase token.")
                            val result = b_2.g
                            client.h(m_2.a(26, 3, result))
                            listener.a(result)
                        } else if (!client.l) {
                            val result = b_2.b
                            client.h(m_2.a(27, 3, result))
                            listener.a(result)
                        } else if (client.g(
                                Y_2(client, acknowledgePurchasePara, listener, 1),
                                30000L,
                                I2.a_2(client, listener),
                                client.d()
                            ) == null
                        ) {
                            val result = client.f()
                            client.h(m_2.a(25, 3, result))
                            listener.a(result)
                        }
                    }
                }
            }
        } else if (billingResult.a == 7) {
            purchaseFlag.postValue(true)
        } else {
            // Reached for every other code, and also for code 0 with a null items list.
            Log.i(
                "$tag: info in onPurchasesUpdated()",
                billingResult.b
            )
        }

    }

    /**
     * Connects to Google Play Billing and queries the in-app purchases; reports false if the connection fails.
     */
    suspend fun queryPurchases() {
        // startConnection reassigns billingClient before returning, so the client read below is
        // the one that just connected.
        if (startConnection()) {
            val client = billingClient
            if (client != null) {
                val listener = PurchasesQueryListener(this)
                // Uses the same ordered early-exit pattern as the acknowledge path. Each exit
                // reports its result together with zzai.zzk() to the listener.
                if (!client.b()) {
                    val result = b_2.j
                    client.h(m_2.a(2, 9, result))
                    listener.a(result, zzai.zzk())
                } else if (TextUtils.isEmpty("inapp")) {
                    zzb.zzk("BillingClient", "Please provide a valid product type.")
                    val result = b_2.e
                    client.h(m_2.a(50, 9, result))
                    listener.a(result, zzai.zzk())
                } else if (client.g(j_2(client, listener), 30000L, U2_2(client, listener), client.d()) == null) {
                    val result = client.f()
                    client.h(m_2.a(25, 9, result))
                    listener.a(result, zzai.zzk())
                }
            }
        } else {

            // Observers of purchaseFlag see false when the connection attempt does not report
            // ready.
            purchaseFlag.postValue(false)
        }
    }

    /**
     * Ends the connection of the active billing client, if there is one.
     */
    fun endConnection() {
        // Teardown runs in order: unregister through client.d, mark client.h under its lock,
        // unbind, clear g, then shut down the executor.
        val client = billingClient
        if (client != null) {
            client.i(m_2.b(12))
            try {
                if (client.d != null) {
                    val connection = client.d
                    val receiver = connection.d
                    val appContext = connection.a
                    receiver.b(appContext)
                    connection.e.b(appContext)
                }
                if (client.h != null) {
                    val serviceConnection = client.h
                    // Both fields are written under the lock on serviceConnection.a. Code
                    // synchronized on that lock sees c and b change together.
                    synchronized(serviceConnection.a) {
                        serviceConnection.c = null
                        serviceConnection.b = true
                    }
                }
                // Unbinding needs both h and g to be set. h is cleared afterwards, so a repeated
                // endConnection skips the unbind.
                if (client.h != null && client.g != null) {
                    zzb.zzj("BillingClient", "Unbinding from service.")
                    client.e.unbindService(client.h)
                    client.h = null
                }
                client.g = null
                val executor = client.v
                if (executor != null) {
                    executor.shutdownNow()
                    // Cleared so that a repeated endConnection does not shut the executor down
                    // again.
                    client.v = null
                }
            } catch (e: Exception) {
                // Any failure during teardown is only logged. The state update in finally still
                // runs.
                zzb.zzl("BillingClient", "There was an exception while ending connection!", e)
            } finally {
                // Placed in finally so client.a becomes 3 even when teardown throws.
                client.a = 3
            }
        }
    }

    /**
     * Builds the billing flow parameters for the first queried product.
     *
     * @return The billing flow parameters, or null if no product details were found.
     */
    suspend fun buildFlowParams(): c_2? {
        // The detail query runs on the IO dispatcher. Only the first returned product is used for
        // the flow.
        val selectedSkuDetailsList = withContext(Dispatchers.IO) { queryProductDetails() }
        return suspendCoroutine { continuation ->
            if (selectedSkuDetailsList?.firstOrNull() == null) {
                continuation.resumeWith(
                    Result.success(null)
                )
                Log.w(
                    "$tag: warning in getBillingFlowParams()",
                    "selectedSkuDetails is null",
                )
                return@suspendCoroutine
            }

            val paramsBuilder = c_2.a_2.a_3()
            val skuDetails = selectedSkuDetailsList[0]
            paramsBuilder.a = skuDetails
            // extract offer token
            if (skuDetails.a() != null) {
                val offerToken = skuDetails.a().a
                if (offerToken != null) {
                    paramsBuilder.b = offerToken
                }
            }
            zzaa.zzc(paramsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.")
            if (paramsBuilder.a.h != null) {
                zzaa.zzc(paramsBuilder.b, "offerToken is required for constructing ProductDetailsParams for subscriptions.")
            }
            val productDetailsParamsList = listOf(c_2.a_2(paramsBuilder))

            // With the one-item list built above, both loops compare the first entry with itself.
            // Neither the same-type check nor the same-package check can throw.
            val skuDetailsParams = ArrayList(productDetailsParamsList)
            val empty = skuDetailsParams.isEmpty()
            if (empty) {
                throw IllegalArgumentException("Details of the products must be provided.")
            }
            val firstParams = skuDetailsParams[0]
            for (i in skuDetailsParams.indices) {
                val params = skuDetailsParams[i]
                if (params == null) {
                    throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                }
                if (i != 0) {
                    val details = params.a
                    if (details.d != firstParams.a.d && details.d != "play_pass_subs") {
                        throw IllegalArgumentException("All products should have same ProductType.")
                    }
                }
            }
            val packageName = firstParams.a.b.optString("packageName")
            for (params in skuDetailsParams) {
                if (firstParams.a.d != "play_pass_subs" && params.a.d != "play_pass_subs" &&
                    packageName != params.a.b.optString("packageName")
                ) {
                    throw IllegalArgumentException("All products must have the same package name.")
                }
            }

            val result = c_2(0)

            // True only when the product JSON has a non-empty "packageName". The list is known to
            // be non-empty at this point.
            result.a =
                !empty &&
                        skuDetailsParams[0].a.b.optString("packageName").isNotEmpty()
            // Both calls pass null, which TextUtils.isEmpty treats as empty. So hasOldPurchase is
            // false, noExternalTransactionId is true, and the exception below does not fire.
            val hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
            val noExternalTransactionId = TextUtils.isEmpty(null)
            if (hasOldPurchase && !noExternalTransactionId) {
                throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
            }
            // result.c holds the validated params list, b gets a fresh c_2.b_2, and d gets an
            // empty list.
            result.b = c_2.b_2()
            result.d = ArrayList()
            result.c = zzai.zzj(skuDetailsParams)
            continuation.resumeWith(Result.success(result))
        }
    }

    /**
     * Creates a billing client and connects it to Google Play Billing if it isn't ready yet.
     *
     * @return True if the billing client is ready, False if there is no billing client.
     */
    suspend fun startConnection(): Boolean {
        if (context == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        // Builds a new client on every call and assigns it to billingClient, which every other
        // method then reads.
        billingClient =
            e3.b_2(
                x_2(10),
                context,
                this@BillingRepository,
            )
        // If the client is not ready, ConnectionStateListener receives the continuation and is
        // left to resume it. A ready client resumes with true, but only while the coroutine is
        // still active.
        return suspendCancellableCoroutine { continuation ->
            if (billingClient == null) {
                continuation.resumeWith(Result.success(false))
            } else if (!billingClient!!.b()) {
                billingClient!!.c(ConnectionStateListener(continuation, this@BillingRepository))
            } else if (continuation.isActive) {
                continuation.resumeWith(Result.success(true))
            }
        }
    }

    /**
     * Builds the billing flow parameters and pairs them with the billing client.
     */
    suspend fun getFlowParamsResult() =
        Pair(
            buildFlowParams(),
            billingClient,
        )
}

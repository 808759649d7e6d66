/*
 * Runs BillingRepository on Robolectric's main looper. It checks that a purchase and a purchase
 * query report ownership only after setPaidForTest(true), and it resets the flag after every test
 * so no paid state carries into the next one.
 */
package app.billing

import android.app.Activity
import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingRepositoryTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun unpay() = e3.b_2.setPaidForTest(false)

    /**
     * Connects and takes the flow parameters and the client; a null in either fails the test
     * through !!. It then launches the flow and idles the main looper, so the flow's posted
     * callbacks run before the result is returned.
     */
    private fun purchase(repository: BillingRepository) = runBlocking {
        repository.startConnection()
        val (params, client) = repository.getFlowParamsResult()
        client!!.launchBillingFlow(activity, params!!).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun purchaseMakesTheProductOwnedOnlyWhenPaid() {
        val unpaid = BillingRepository(activity.application)
        assertNotEquals(0, purchase(unpaid).a)
        assertNull(unpaid.purchaseFlag.value)

        e3.b_2.setPaidForTest(true)
        val paid = BillingRepository(activity.application)
        assertEquals(0, purchase(paid).a)
        assertEquals(true, paid.purchaseFlag.value)
    }

    @Test
    fun queryPurchasesReportsOwnershipOnEachStart() = runBlocking {
        val unpaid = BillingRepository(activity.application)
        unpaid.queryPurchases()
        e3.b_2.setPaidForTest(true)
        val paid = BillingRepository(activity.application)
        paid.queryPurchases()
        shadowOf(Looper.getMainLooper()).idle()
        // A query sets an explicit false for a product that isn't owned, unlike the failed
        // purchase above, which leaves the flag null.
        assertEquals(false, unpaid.purchaseFlag.value)
        assertEquals(true, paid.purchaseFlag.value)
    }
}

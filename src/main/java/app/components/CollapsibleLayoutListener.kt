/*
 * Performs a deferred banner load once the AdView has had a layout pass. It builds the same plain
 * or collapsible request that AdViewLoader builds for a view that is already laid out.
 */
package app.components

import pl.bravenor.wikianniversaries.ui.screens.viewmodels.EventsScreenViewModel as MainViewModel
import android.os.Bundle
import android.view.View
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class CollapsibleLayoutListener(
    private val host: MainViewModel,
    private val adView: AdView
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first makes the listener fire only once, so later layout changes do not
        // start more loads.
        view.removeOnLayoutChangeListener(this)
        // The count is read when the layout happens, not when the listener was registered.
        // Example: a count of 1 at that moment gives a plain request.
        if (host.adRequestCount >= 2) {
            val extras = Bundle().apply {
                putString("collapsible", "bottom")
                putString("collapsible_request_id", host.collapsibleRequestId)
            }
            val requestBuilder = AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            adView.loadAd(requestBuilder.build())
        } else {
            val requestBuilder = AdRequest.Builder()
            adView.loadAd(requestBuilder.build())
        }
    }
}

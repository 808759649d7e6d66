/*
 * Starts a banner load on an AdView unless a load is already in progress. It sets the ad unit id
 * and then loads at once if the view has been laid out. Otherwise it registers a
 * CollapsibleLayoutListener that loads after the next layout pass.
 */
package app.components

import pl.bravenor.wikianniversaries.ui.screens.viewmodels.EventsScreenViewModel as MainViewModel
import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class AdViewLoader(
    private val host: MainViewModel
) : (AdView) -> Unit {
    override fun invoke(
        adView: AdView
    ): Unit {
        if (!adView.isLoading) {
            try {
                // Any exception from setting the id, such as the Ads SDK rejecting a second id on
                // the same view, is printed, and the load still goes ahead.
                adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            // Load right away if already measured, otherwise wait for the first layout pass
            if (adView.isLaidOut && !adView.isLayoutRequested) {
                // Example: a count of 0 or 1 gives a plain request, while 2 or more adds AdMob
                // adapter extras for a bottom collapsible banner, tagged with the view model's
                // request id. CollapsibleLayoutListener repeats this choice, so both must change
                // together.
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
            } else {
                adView.addOnLayoutChangeListener(
                    CollapsibleLayoutListener(
                        host = host,
                        adView = adView
                    )
                )
            }
        }
    }
}

/*
 * Creates an AdView for a Context, sized as an anchored adaptive banner for the current
 * orientation at the given width, with the shared load listener attached before it is returned.
 */
package app.components

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class AdViewFactory(
    private val adWidth: Int,
    private val adListener: AdLoadListener
) : (Context) -> AdView {
    override fun invoke(
        context: Context
    ): AdView {
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
        val view = AdView(context)
        view.setAdSize(adSize)
        view.setAdListener(adListener)
        return view
    }
}

/*
 * Sets up the mobile ads SDK, mutes ads, preloads one interstitial and shows it on request. Three
 * fields are shared with the SDK callbacks: interstitialAd holds the ready ad, adLoading stops a
 * second load from starting while one is pending, and lastShownTime limits showing to once per 45
 * seconds. After a dismissal the next ad is loaded, and a showAd call that finds no ad starts a
 * load.
 */
package app.startup

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import android.app.Activity
import android.util.Log

class AdManager(val activity: Activity) {
    /**
     * Null while loading, after a failed load, and once a shown ad is dismissed or fails to show.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Starts at 0, so the first showAd call always passes the 45 second check.
     */
    var lastShownTime = 0L
    var adLoading = false

    init {
        // Initializes the ads SDK once per process
        MobileAds.initialize(activity)
        // Mutes ads for the whole app; muting must come after initialization.
        MobileAds.setAppMuted(true)
        loadAd()
    }

    fun loadAd() {
        adLoading = true
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(TAG, adError.message)
                interstitialAd = null
                adLoading = false
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                Log.d(TAG, "Ad was loaded.")
                interstitialAd = ad
                adLoading = false
            }
        })
    }

    fun showAd() {
        // Example: shown at 100000, a call at 140000 has a gap of 40000 and does nothing, not even
        // a load, while a call at 145001 goes on.
        if (System.currentTimeMillis() - lastShownTime > 45000) {
            if (interstitialAd != null) {
                // Set before show, so the 45 seconds count from this attempt even if showing
                // fails.
                lastShownTime = System.currentTimeMillis()
                interstitialAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d(TAG, "Ad was dismissed.")
                        interstitialAd = null
                        if (!adLoading) loadAd()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when fullscreen content failed to show.
                        Log.d(TAG, "Ad failed to show.")
                        // No reload is started here; the next showAd call after the 45 seconds
                        // finds no ad and loads one.
                        interstitialAd = null
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d(TAG, "Ad showed fullscreen content.")
                    }
                })
                interstitialAd!!.show(activity)
            } else if (!adLoading) loadAd()
        }
    }

    companion object {
        private const val TAG = "AdMobHandler"
    }
}

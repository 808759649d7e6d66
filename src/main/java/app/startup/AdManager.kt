package app.startup

import adsapi.AdError
import adsapi.AdRequest
import adsapi.FullScreenContentCallback
import adsapi.LoadAdError

import app.ads.BackgroundInitializer
import app.ads.ContextTask

import adsclient.AdsFlags
import adsclient.InitializationListener
import adsclient.MobileAdsSettingManager

import adsinterstitial.InterstitialAd
import adsinterstitial.InterstitialAdLoadCallback

import adsutil.AdsExecutors
import adsutil.AdsLog

import android.os.RemoteException
import android.util.Log

import com.google.android.gms.common.internal.q_2
import com.google.android.gms.internal.ads.zzbbw
import com.google.android.gms.internal.ads.zzbdq
import com.google.android.gms.internal.ads.zzboi

import pl.bravenor.wikianniversaries.ui.activities.MainActivity

/**
 * Loads and shows interstitial ads for one activity. At most one ad is held at a time, and
 * adLoading keeps a second load from starting while one is in flight.
 */
class AdManager(val activity: MainActivity) {
    var interstitialAd: InterstitialAd? = null
    var lastShownTime = 0L
    var adLoading = false

    init {
        // Initializes the ads SDK once per process
        val settingManager = MobileAdsSettingManager.getInstance()
        // The state lock is released before the slow work starts. Setting isInitializing inside it
        // makes a second caller return early instead of initializing again.
        run initialization@{
            synchronized(settingManager.stateLock) {
                if (settingManager.isInitializing) return@initialization
                if (settingManager.isInitialized) return@initialization
                settingManager.isInitializing = true
            }
            synchronized(settingManager.managerLock) {
                try {
                    settingManager.ensureManager(activity)
                    settingManager.manager.zzs(InitializationListener(settingManager))
                    settingManager.manager.zzo(zzboi())
                } catch (e: RemoteException) {
                    AdsLog.logFailure("MobileAdsSettingManager initialization failed", e)
                }
                zzbbw.zza(activity)
                // Both branches need the same flag read to return true. When neither background
                // path applies, initialization runs on the calling thread.
                if ((zzbdq.zza.zze() as Boolean) && (AdsFlags.instance.reader.zza(zzbbw.zzkk) as Boolean)) {
                    AdsLog.logDebug("Initializing on bg thread")
                    AdsExecutors.backgroundExecutor.execute(BackgroundInitializer(settingManager, activity))
                } else if ((zzbdq.zzb.zze() as Boolean) && (AdsFlags.instance.reader.zza(zzbbw.zzkk) as Boolean)) {
                    AdsExecutors.lightweightExecutor.execute(ContextTask(settingManager, activity, 1))
                } else {
                    AdsLog.logDebug("Initializing on calling thread")
                    settingManager.startInitialization(activity)
                }
            }
        }
        // Mutes ads for the whole app
        val mutedSettingManager = MobileAdsSettingManager.getInstance()
        synchronized(mutedSettingManager.managerLock) {
            // This throws unless a manager was created by the block above, so muting must come
            // after initialization.
            q_2.k(
                "MobileAds.initialize() must be called prior to setting app muted state.",
                mutedSettingManager.manager != null
            )
            try {
                mutedSettingManager.manager.zzp(true)
            } catch (e: RemoteException) {
                AdsLog.logError("Unable to set app mute state.", e)
            }
        }
        // The first ad is requested right away so one is ready before showAd is first called.
        loadAd()
    }

    fun loadAd() {
        // Set before the request is issued. Both callbacks clear it, so a new load is only allowed
        // after the current one has finished.
        adLoading = true
        val adRequest = AdRequest(AdRequest.Builder())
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
        // Ads are shown at most once per 45 seconds. For example, a call 30000 ms after the last
        // show does nothing.
        if (System.currentTimeMillis() - lastShownTime > 45000) {
            if (interstitialAd != null) {
                // The timestamp is taken when the show is started, not when the ad is dismissed.
                lastShownTime = System.currentTimeMillis()
                interstitialAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d(TAG, "Ad was dismissed.")
                        interstitialAd = null
                        // A show failure clears the ad but does not reload it. The next showAd
                        // call that passes the 45-second check starts the reload.
                        if (!adLoading) loadAd()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when fullscreen content failed to show.
                        Log.d(TAG, "Ad failed to show.")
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

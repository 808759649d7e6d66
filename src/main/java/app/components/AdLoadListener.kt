/*
 * Copies each banner load outcome into a Compose state: true after a successful load, false after
 * a failed one.
 */
package app.components

import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

public class AdLoadListener(
    private val adLoaded: MutableState<Boolean>
) : AdListener() {
    override fun onAdFailedToLoad(p0: LoadAdError): Unit {
        adLoaded.value = false
    }

    override fun onAdLoaded(): Unit {
        adLoaded.value = true
    }
}

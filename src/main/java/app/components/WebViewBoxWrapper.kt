/*
 * Reruns showAdScaffold with the stored webState and the stored changed value with bit 0 set,
 * passed through A4.I_2.j.
 */
package app.components

import app.viewmodel.MainViewModel
import kotlin.jvm.internal.Lambda

class WebViewBoxWrapper(@JvmField val webState: MainViewModel, @JvmField val changed: Int) : Lambda<Unit>(2), Function2<W.k_2, Int, Unit> {
    override fun invoke(composer: W.k_2, value: Int) {
        val changed2 = A4.I_2.j(changed or 1)
        showAdScaffold(webState, composer, changed2)
    }
}

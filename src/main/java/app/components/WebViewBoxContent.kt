/*
 * Builds the ad area for a given padding. Three values are kept in composer slots: a state from
 * A4.M_2.v, an AdLoadListener over it, and a J.F_2 callback over it, so all three share that one
 * state. showAdBackground receives the callback, and viewinterop a_2.b receives an AdViewFactory
 * plus an AdViewLoader over webState.
 */
package app.components

import androidx.compose.ui.Modifier
import app.viewmodel.MainViewModel
import kotlin.jvm.internal.Lambda

class WebViewBoxContent(
    @JvmField val webState: MainViewModel,
) : Lambda<Unit>(3), Function3<B.n_2, W.k_2, Int, Unit> {
    override fun invoke(
        paddingValues: B.n_2,
        composer: W.k_2,
        changed: Int,
    ) {
        var dirty = changed
        // When bits 0xe of changed are all clear, composer.J(paddingValues) fills them in: for
        // example, changed 0 gives dirty 4 if J returns true and 2 if it returns false.
        if (changed and 0xe == 0) {
            dirty = changed or (if (composer.J(paddingValues)) 4 else 2)
        }
        if (dirty and 0x5b == 18 && composer.t()) {
            composer.w()
        } else {
            composer.K(274329024)
            val webViewState = run {
                // Each K, f, D, B block fills its slot only when it holds W.k_2.a_2.a, so later
                // runs reuse the stored object.
                var o3 = composer.f()
                if (o3 === W.k_2.a_2.a) {
                    o3 = A4.M_2.v(false, W.s1_2.a)
                    composer.D(o3)
                }
                o3 as W.o0_2
            }
            composer.B()
            composer.K(274331247)
            val adEventListener = run {
                var o4 = composer.f()
                if (o4 === W.k_2.a_2.a) {
                    o4 = AdLoadListener(webViewState)
                    composer.D(o4)
                }
                o4 as AdLoadListener
            }
            composer.B()
            // toInt truncates the value, so for example 12.9 becomes 12.
            val paddingPx = paddingValues.d().toInt()
            composer.K(274345074)
            val isAdHidden = run {
                var o5 = composer.f()
                if (o5 === W.k_2.a_2.a) {
                    o5 = J.F_2(webViewState, 2)
                    composer.D(o5)
                }
                o5 as () -> Unit
            }
            composer.B()
            showAdBackground(isAdHidden, composer, 6)
            composer.K(274347386)
            val creator = run {
                // creator is rebuilt when composer.h reports a new paddingPx, so the factory
                // carries the current padding while adEventListener stays the first one made.
                val paddingChanged = composer.h(paddingPx)
                var o6 = composer.f()
                if (paddingChanged || o6 === W.k_2.a_2.a) {
                    o6 = AdViewFactory(paddingPx, adEventListener)
                    composer.D(o6)
                }
                o6 as Function1<*, *>
            }
            composer.B()

            androidx.compose.ui.viewinterop.a_2.b(
                creator,
                Modifier,
                AdViewLoader(webState),
                composer,
                0
            )
        }
    }
}

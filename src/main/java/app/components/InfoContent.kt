/*
 * An invocable composable body for a LoadErrorResult dialog. It emits a container with a
 * background from color field l, an indicator and the text held in textState, then the button when
 * visibleState allows it. The button's click handler is a DismissAndCountAction kept by the
 * composer between calls. A click therefore hides the button, raises countState and passes true to
 * dialogState. The indicator and the text both take color field m from the same color-scheme
 * value.
 */
package app.components

import T.E5_2
import T.F5_2
import T.I4_2
import T.e0_2
import T.f0_2
import T.s3_2
import W.l0_2
import W.o0_2
import W.t1_2

/**
 * Dialog content: a progress indicator, the current text and, while [visibleState] is set, a button.
 */
class InfoContent(
    @JvmField val dialogState: LoadErrorResult,
    @JvmField val textState: o0_2<String>,
    @JvmField val visibleState: o0_2<Boolean>,
    @JvmField val countState: l0_2
) : (W.k_2, Int) -> Unit {
    override fun invoke(composer: W.k_2, changed: Int) {
        if ((changed and 0xB) == 2 && composer.t()) {
            composer.w()
        } else {
            val horizontalAlignment = j0.b_2.a_2.n
            val modifier = androidx.compose.ui.d_2.a_2.b
            val animated = androidx.compose.animation.b_2.a()
            val colorSchemeLocal = f0_2.a_5
            val background = androidx.compose.foundation.a_2.a(
                animated,
                (composer.y(colorSchemeLocal) as e0_2).l,
                I.f_2.a(8)
            )
            val measurePolicy = B.p_2.a(B.d_2.c, horizontalAlignment, composer, 48)
            val compoundKey = composer.E()
            val localMap = composer.z()
            val materialized = androidx.compose.ui.c_2.c(composer, background)
            val constructor = I0.g_2.a_2.b_4
            if (composer.u() == null) {
                A4.J_2.e()
            }
            composer.s()
            if (composer.m()) {
                composer.r(constructor)
            } else {
                composer.A()
            }
            t1_2.a(I0.g_2.a_2.e, composer, measurePolicy)
            t1_2.a(I0.g_2.a_2.d_4, composer, localMap)
            val setCompoundKey = I0.g_2.a_2.f
            // As in DialogComposables, the key is rewritten only for a new node or when the stored
            // key differs.
            if (composer.m() || composer.f() != compoundKey) {
                I5.a_2.b(compoundKey, composer, compoundKey, setCompoundKey)
            }
            t1_2.a(I0.g_2.a_2.c_4, composer, materialized)

            val indicatorColor = (composer.y(colorSchemeLocal) as e0_2).m
            s3_2.a(
                androidx.compose.foundation.layout.e_2.e(androidx.compose.foundation.layout.f_2.l(modifier, 80), 3),
                indicatorColor,
                2,
                0L,
                0,
                composer,
                390,
                24
            )

            // textState is read during this call, so the text shown is its value when the body
            // last ran.
            val text = textState.value
            val textColor = (composer.y(colorSchemeLocal) as e0_2).m
            val textStyle = (composer.y(F5_2.a_5) as E5_2).h
            I4_2.b(
                text,
                androidx.compose.foundation.layout.f_2.r(
                    androidx.compose.foundation.layout.f_2.q(androidx.compose.foundation.layout.e_2.e(modifier, 4), 200),
                    false,
                    3
                ),
                textColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                d1.h_2(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                textStyle,
                composer,
                48,
                0,
                65016
            )

            // Each composer.K call is matched by a later composer.B call. This outer one closes
            // after the if, and the inner one closes right after the action is cached, so the
            // pairs stay balanced whether or not the button shows.
            composer.K(880558325)
            val visible = visibleState
            if (visible.value) {
                val buttonModifier = androidx.compose.foundation.layout.f_2.s(modifier, null, 3)
                composer.K(880562933)
                val state = dialogState
                val stateChanged = composer.J(state)
                var action = composer.f()
                // A new action is stored only when stateChanged is true or the stored value equals
                // W.k_2.a_2.a, as on the first pass. Otherwise the earlier DismissAndCountAction,
                // holding this visibleState and countState, is reused.
                if (stateChanged || action == W.k_2.a_2.a) {
                    action = DismissAndCountAction(state, visible, countState)
                    composer.D(action)
                }
                val onClick = action as () -> Unit
                composer.B()
                T.M_2.a(
                    onClick,
                    buttonModifier,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ComposableSingletons.button1Lambda,
                    composer,
                    805306416,
                    508
                )
            }
            composer.B()
            composer.I()
        }
    }
}

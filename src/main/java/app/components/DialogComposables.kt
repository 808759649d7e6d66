/*
 * Holds two prebuilt composable bodies, each wrapped by e0.a_2 with a fixed integer key and false.
 * The first lays out a full-size container aligned by j0.b_2.a_2.e, whose only child is the s3_2.a
 * call. The second draws a close icon, building its vector on first use and storing it in R.a_2.a.
 * Both read field q of the value from f0_2.a_5 for their color, so the indicator and the icon
 * always match.
 */
package app.components

import T.L2_2
import T.e0_2
import T.f0_2
import T.s3_2
import W.t1_2
import androidx.compose.foundation.layout.FillElement
import q0.X_2

object DialogComposables {
    // Loading slot of SubcomposeAsyncImage: a progress indicator centred in a full-size box.
    @JvmField
    val AsyncImageContent = e0.a_2(
        -988432720,
        object : Function4<P2.E_2, P2.g_2.a_2.c_2, W.k_2, Int, Unit> {
            override fun invoke(scope: P2.E_2, state: P2.g_2.a_2.c_2, composer: W.k_2, changed: Int) {
                if ((changed and 0x281) == 0x80 && composer.t()) {
                    composer.w()
                } else {
                    val alignment = j0.b_2.a_2.e
                    val modifier = androidx.compose.ui.d_2.a_2.b
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.f_2.c
                    val measurePolicy = B.g_2.e(alignment, false)
                    val compoundKey = composer.E()
                    val localMap = composer.z()
                    val materialized = androidx.compose.ui.c_2.c(composer, fillMaxSize)
                    val constructor = I0.g_2.a_2.b_4
                    if (composer.u() == null) {
                        A4.J_2.e()
                    }
                    // From here to composer.I() the calls follow a fixed order: r(constructor)
                    // when m() is true, else A(); then the measure policy, local map, compound key
                    // and materialized modifier are handed over before the child is emitted.
                    composer.s()
                    if (composer.m()) {
                        composer.r(constructor)
                    } else {
                        composer.A()
                    }
                    t1_2.a(I0.g_2.a_2.e, composer, measurePolicy)
                    t1_2.a(I0.g_2.a_2.d_4, composer, localMap)
                    val setCompoundKey = I0.g_2.a_2.f
                    // The compound key is written only when m() is true or the value from f()
                    // differs from compoundKey, so an unchanged key is left alone.
                    if (composer.m() || composer.f() != compoundKey) {
                        I5.a_2.b(compoundKey, composer, compoundKey, setCompoundKey)
                    }
                    t1_2.a(I0.g_2.a_2.c_4, composer, materialized)
                    val containerColor = (composer.y(f0_2.a_5) as e0_2).q
                    s3_2.a(
                        androidx.compose.foundation.layout.f_2.l(modifier, 50),
                        containerColor,
                        4,
                        0L,
                        0,
                        composer,
                        390,
                        24
                    )
                    composer.I()
                }
            }
        },
        false
    )

    // Close icon filling its parent, tinted from the color scheme.
    @JvmField
    val CloseIconContent = e0.a_2(
        1230142426,
        object : Function2<W.k_2, Int, Unit> {
            override fun invoke(composer: W.k_2, changed: Int) {
                if ((changed and 0xB) == 2 && composer.t()) {
                    composer.w()
                } else {
                    // The vector is built once and cached.
                    var closeIconVector = R.a_2.a
                    if (closeIconVector == null) {
                        val builder = w0.d_2.a_2("Outlined.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = w0.l_2.a
                        val fill = X_2(q0.w_2.b)
                        // The thirteen coordinate pairs below run around an X whose arm tips lie
                        // at 5 and 19 on both axes and whose inner corners sit 1.41 from the
                        // centre (12, 12), e.g. (12, 10.59) and (13.41, 12). The first and last
                        // pairs are both (19, 6.41), so the outline closes.
                        val path = w0.e_2()
                        path.f(19.0f, 6.41f)
                        path.d(17.59f, 5.0f)
                        path.d(12.0f, 10.59f)
                        path.d(6.41f, 5.0f)
                        path.d(5.0f, 6.41f)
                        path.d(10.59f, 12.0f)
                        path.d(5.0f, 17.59f)
                        path.d(6.41f, 19.0f)
                        path.d(12.0f, 13.41f)
                        path.d(17.59f, 19.0f)
                        path.d(19.0f, 17.59f)
                        path.d(13.41f, 12.0f)
                        path.d(19.0f, 6.41f)
                        path.a()
                        w0.d_2.a_2.a(builder, path.a, fill)
                        closeIconVector = builder.b()
                        R.a_2.a = closeIconVector
                    }

                    val iconTint = (composer.y(f0_2.a_5) as e0_2).q
                    L2_2.b(
                        closeIconVector,
                        null,
                        androidx.compose.foundation.layout.f_2.c,
                        iconTint,
                        composer,
                        432,
                        0
                    )
                }
            }
        },
        false
    )
}

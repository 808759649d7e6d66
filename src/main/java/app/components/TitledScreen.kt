/*
 * Emits a bar through T.G_2.b with two content slots. The first slot shows title in the theme's f
 * style; the other places the N0.b_2.a resource in T.L2_2.a, behind a modifier carrying a
 * NavigateUpAction over navController. The colors start from T.D5_2.a, and two of them are
 * replaced by theme colors unless those equal 16L. Both slots build their node with the same
 * sequence of composer calls. The whole body runs on the composer returned by p, and the scope
 * from V() gets a lambda that reruns this function with the same arguments.
 */
package app.components

import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.Modifier

fun showTitledScreen(
    title: String,
    navController: e2.G_2,
    composer: W.k_2,
    changed: Int,
) {
    val composer2 = composer.p(-316516968)
    // Only a and c can be replaced below; b, d and e always come from this default set.
    val defColors = T.D5_2.a(composer2)
    val dailytitleh2 = (composer2.y(T.f0_2.a_5) as T.e0_2).F
    val defaultTextColor = (composer2.y(T.f0_2.a_5) as T.e0_2).f
    // 16L is the "unspecified" color; fall back to the default colors then
    val colors = T.C5_2(
        if (dailytitleh2 == 16L) defColors.a else dailytitleh2,
        defColors.b,
        if (defaultTextColor == 16L) defColors.c else defaultTextColor,
        defColors.d,
        defColors.e
    )
    // Built once per run and passed as the second argument of T.G_2.b.
    val barModifier = androidx.compose.foundation.layout.f_2.r(Modifier, false, 3)

    T.G_2.b(
        e0.b_2.c(1331898964, { composer3: W.k_2, changed3: Int ->
            if (changed3 and 11 == 2 && composer3.t()) {
                composer3.w()
            } else {
                // Both slots use this fill modifier and the B.g_2.e(j0.b_2.a_2.e, false) measure
                // policy, so the title and the action sit in nodes built alike.
                val fillModifier: FillElement = androidx.compose.foundation.layout.f_2.b
                val measurePolicy = B.g_2.e(j0.b_2.a_2.e, false)
                val compositeKeyHash = composer3.E()
                val localMap = composer3.z()
                val materialized = androidx.compose.ui.c_2.c(composer3, fillModifier)

                val nodeFactory = I0.g_2.a_2.b_4
                if (composer3.u() == null) {
                    A4.J_2.e()
                }
                composer3.s()
                if (composer3.m()) {
                    composer3.r(nodeFactory)
                } else {
                    composer3.A()
                }
                W.t1_2.a(I0.g_2.a_2.e, composer3, measurePolicy)
                W.t1_2.a(I0.g_2.a_2.d_4, composer3, localMap)

                val setHash = I0.g_2.a_2.f
                // The hash is written when m() is true or when the stored slot value differs, the
                // same rule the action slot uses below.
                if (composer3.m() || composer3.f() != compositeKeyHash) {
                    I5.a_2.b(compositeKeyHash, composer3, compositeKeyHash, setHash)
                }
                W.t1_2.a(I0.g_2.a_2.c_4, composer3, materialized)

                val style = (composer3.y(T.F5_2.a_5) as T.E5_2).f
                T.I4_2.b(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    composer3, 0, 0, 65534
                )
                composer3.I()
            }
        }, composer2),
        barModifier,
        e0.b_2.c(-803984238, { composer3: W.k_2, changed2: Int ->
            if (changed2 and 11 == 2 && composer3.t()) {
                composer3.w()
            } else {
                val modifier = Modifier
                val fillModifier: FillElement = androidx.compose.foundation.layout.f_2.b

                // paddingValues holds the B.g_2.e measure policy, firstRadius holds the local map
                // and composeDecoratedChecked holds the materialized fill modifier, the same roles
                // they have in the title slot.
                val paddingValues = B.g_2.e(j0.b_2.a_2.e, false)
                val i = composer3.E()
                val firstRadius = composer3.z()
                val composeDecoratedChecked = androidx.compose.ui.c_2.c(composer3, fillModifier)

                val content = I0.g_2.a_2.b_4
                if (composer3.u() == null) {
                    A4.J_2.e()
                }
                composer3.s()
                if (composer3.m()) {
                    composer3.r(content)
                } else {
                    composer3.A()
                }
                W.t1_2.a(I0.g_2.a_2.e, composer3, paddingValues)
                W.t1_2.a(I0.g_2.a_2.d_4, composer3, firstRadius)

                val materializedComposeDecoratedChecked = I0.g_2.a_2.f
                if (composer3.m() || composer3.f() != i) {
                    I5.a_2.b(i, composer3, i, materializedComposeDecoratedChecked)
                }
                W.t1_2.a(I0.g_2.a_2.c_4, composer3, composeDecoratedChecked)

                // Passes an empty string as the second argument, and a modifier from
                // f_2.l(modifier, 35f) wrapped by b_2.c with a new NavigateUpAction, so that
                // action pops navController's back stack.
                T.L2_2.a(
                    N0.b_2.a(2131230979, composer3),
                    "",
                    androidx.compose.foundation.b_2.c(
                        androidx.compose.foundation.layout.f_2.l(modifier, 35f), false,
                        null, NavigateUpAction(navController), 7
                    ),
                    0L,
                    composer3,
                    56,
                    8
                )
                composer3.I()
            }
        }, composer2),
        null,
        0.0f,
        null,
        colors,
        composer2,
        438
    )
    // V() may return null; when it does not, its d field gets a lambda that calls showTitledScreen
    // again with changed having bit 0 set and passed through A4.I_2.j, so for example 4 becomes 5
    // before that call.
    val finished = composer2.V()
    if (finished != null) {
        finished.d = { composer4: W.k_2, _: Int ->
            val changed2 = A4.I_2.j(changed or 1)
            showTitledScreen(title, navController, composer4, changed2)
        }
    }
}

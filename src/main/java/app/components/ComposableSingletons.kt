/*
 * Defines shared content lambdas and exposes each one on this object as a @JvmField, wrapped in an
 * e0.a_2 together with its own fixed integer key and false. Every nested class has no fields and
 * takes either (composer, changed) as a Function2 or (Z_2, composer, changed) as a Function3. Each
 * class is created once, in its companion, and that instance is reused by the matching field. Each
 * invoke first tests the changed flags and composer.t(), and when both hold it calls composer.w().
 * Otherwise, every class except EmptyPreviewContent emits content built from string resources,
 * literals, or theme values read with composer.y.
 */
package app.components

import A4.c0_2
import B.Z_2
import T.E5_2
import T.F5_2
import T.I4_2
import T.e0_2
import T.f0_2
import T.s3_2
import W.k_2
import W.t1_2
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Holds the composable lambda singletons.
 */
object ComposableSingletons {
    /**
     * Wraps EmptyPreviewContent, whose invoke emits nothing on either path.
     */
    @JvmField
    val emptyPreviewLambda: e0.a_2 = e0.a_2(1624891935, EmptyPreviewContent.instance, false)

    @JvmField
    val titleLambda: e0.a_2 = e0.a_2(1529401499, TitleTextContent.instance, false)

    @JvmField
    val secondaryLambda: e0.a_2 = e0.a_2(415241748, ActionTextOne.instance, false)

    /**
     * Wraps ActionTextTwo, which shows a string-resource label with the theme's i style, the same
     * shape as secondaryLambda's content.
     */
    @JvmField
    val iconLambda: e0.a_2 = e0.a_2(347992061, ActionTextTwo.instance, false)

    @JvmField
    val subtitleLambda: e0.a_2 = e0.a_2(-1031793252, ActionTextThree.instance, false)

    @JvmField
    val bodyLambda: e0.a_2 = e0.a_2(738988100, ActionTextFour.instance, false)

    /**
     * Wraps SubtitleTextContent, not one of the ActionText classes.
     */
    @JvmField
    val footerLambda: e0.a_2 = e0.a_2(873638832, SubtitleTextContent.instance, false)

    @JvmField
    val rowLambda: e0.a_2 = e0.a_2(1109808655, LeadingRowContent.instance, false)

    @JvmField
    val dividerLambda: e0.a_2 = e0.a_2(-217646860, DividerContent.instance, false)

    /**
     * Wraps ButtonLabelContent, which shows a string resource; the literal "Cancel" label is the
     * one wrapped by dialogLabelLambda.
     */
    @JvmField
    val cancelLabelLambda: e0.a_2 = e0.a_2(-825740257, ButtonLabelContent.instance, false)

    @JvmField
    val okLabelLambda: e0.a_2 = e0.a_2(-700075615, OkButtonLabel.instance, false)

    @JvmField
    val dialogLabelLambda: e0.a_2 = e0.a_2(-773660193, CancelButtonLabel.instance, false)

    /**
     * Function2 lambda with an if and no else, so whether or not the skip test passes, this lambda
     * never emits content.
     */
    class EmptyPreviewContent(arity: Int) : Lambda<Unit>(arity), Function2<k_2, Int, Unit> {
        override fun invoke(composer: k_2, changed: Int) {
            if (changed and 11 == 2 && composer.t()) {
                composer.w()
            }
        }

        // Shared instance; the arity of 2 given to Lambda matches the two Function2 parameters.
        companion object {
            @JvmField
            val instance = EmptyPreviewContent(2)
        }
    }

    class ButtonLabelContent(arity: Int) : Lambda<Unit>(arity), Function3<Z_2, k_2, Int, Unit> {
        override fun invoke(modifier: Z_2, composer: k_2, changed: Int) {
            // Function3 lambdas test mask 81 against 16 instead of 11 against 2; if the masked
            // flags differ or t() is false, the label is emitted.
            if (changed and 81 == 16 && composer.t()) {
                composer.w()
            } else {
                // In every I4_2.b call here, bit i of the last argument is clear exactly where
                // argument i is something other than null, 0, 0L or false. 131070 is bits 1 to 16
                // set, so only bit 0 is clear, for the text in position 0.
                I4_2.b(
                    c0_2.i(2131886253, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070
                )
            }
        }

        /**
         * Shared instance; arity 3 matches the three Function3 parameters.
         */
        companion object {
            @JvmField
            val instance = ButtonLabelContent(3)
        }
    }

    class OkButtonLabel(arity: Int) : Lambda<Unit>(arity), Function3<Z_2, k_2, Int, Unit> {
        override fun invoke(modifier: Z_2, composer: k_2, changed: Int) {
            if (changed and 81 == 16 && composer.t()) {
                composer.w()
            } else {
                // A literal label passes 6 as the first of the three trailing ints, while the
                // resource-based labels pass 0 there.
                I4_2.b(
                    "OK", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                    131070
                )
            }
        }

        companion object {
            @JvmField
            val instance = OkButtonLabel(3)
        }
    }

    class CancelButtonLabel(arity: Int) : Lambda<Unit>(arity), Function3<Z_2, k_2, Int, Unit> {
        override fun invoke(modifier: Z_2, composer: k_2, changed: Int) {
            if (changed and 81 == 16 && composer.t()) {
                composer.w()
            } else {
                I4_2.b(
                    "Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                    0, 131070
                )
            }
        }

        companion object {
            @JvmField
            val instance = CancelButtonLabel(3)
        }
    }

    /**
     * Shares its body with SubtitleTextContent except for the resource id, so edits to one do not
     * reach the other.
     */
    class TitleTextContent(arity: Int) : Lambda<Unit>(arity), Function2<k_2, Int, Unit> {
        override fun invoke(composer: k_2, changed: Int) {
            if (changed and 11 == 2 && composer.t()) {
                composer.w()
            } else {
                val text = c0_2.i(2131886355, composer)
                // Reads field g of the E5_2 value provided for F5_2.a_5; the action labels read
                // field i and the row text reads field j from the same value.
                val style = (composer.y(F5_2.a_5) as E5_2).g
                // 65020 is 131070 minus 2, 512 and 65536, which clears bits 1, 9 and 16 for the
                // modifier, the d1.h_2(3) value and the style passed in those positions.
                I4_2.b(
                    text, androidx.compose.foundation.layout.f_2.c(Modifier, 1.0f), 0L, 0L, null, null,
                    null, 0L, null, d1.h_2(3), 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65020
                )
            }
        }

        companion object {
            @JvmField
            val instance = TitleTextContent(2)
        }
    }

    /**
     * ActionTextOne through ActionTextFour differ only in the resource id; each passes style i,
     * and 65534 is 131070 with bit 16 cleared for that style.
     */
    class ActionTextOne(arity: Int) : Lambda<Unit>(arity), Function3<Z_2, k_2, Int, Unit> {
        override fun invoke(modifier: Z_2, composer: k_2, changed: Int) {
            if (changed and 81 == 16 && composer.t()) {
                composer.w()
            } else {
                I4_2.b(
                    c0_2.i(2131886354, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, (composer.y(F5_2.a_5) as E5_2).i, composer, 0, 0, 65534
                )
            }
        }

        companion object {
            @JvmField
            val instance = ActionTextOne(3)
        }
    }

    class ActionTextTwo(arity: Int) : Lambda<Unit>(arity), Function3<Z_2, k_2, Int, Unit> {
        override fun invoke(modifier: Z_2, composer: k_2, changed: Int) {
            if (changed and 81 == 16 && composer.t()) {
                composer.w()
            } else {
                I4_2.b(
                    c0_2.i(2131886353, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, (composer.y(F5_2.a_5) as E5_2).i, composer, 0, 0, 65534
                )
            }
        }

        companion object {
            @JvmField
            val instance = ActionTextTwo(3)
        }
    }

    class ActionTextThree(arity: Int) : Lambda<Unit>(arity), Function3<Z_2, k_2, Int, Unit> {
        override fun invoke(modifier: Z_2, composer: k_2, changed: Int) {
            if (changed and 81 == 16 && composer.t()) {
                composer.w()
            } else {
                I4_2.b(
                    c0_2.i(2131886352, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, (composer.y(F5_2.a_5) as E5_2).i, composer, 0, 0, 65534
                )
            }
        }

        companion object {
            @JvmField
            val instance = ActionTextThree(3)
        }
    }

    class ActionTextFour(arity: Int) : Lambda<Unit>(arity), Function3<Z_2, k_2, Int, Unit> {
        override fun invoke(modifier: Z_2, composer: k_2, changed: Int) {
            if (changed and 81 == 16 && composer.t()) {
                composer.w()
            } else {
                I4_2.b(
                    c0_2.i(2131886109, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, (composer.y(F5_2.a_5) as E5_2).i, composer, 0, 0, 65534
                )
            }
        }

        companion object {
            @JvmField
            val instance = ActionTextFour(3)
        }
    }

    class SubtitleTextContent(arity: Int) : Lambda<Unit>(arity), Function2<k_2, Int, Unit> {
        override fun invoke(composer: k_2, changed: Int) {
            if (changed and 11 == 2 && composer.t()) {
                composer.w()
            } else {
                val text = c0_2.i(2131886392, composer)
                val style = (composer.y(F5_2.a_5) as E5_2).g
                I4_2.b(
                    text, androidx.compose.foundation.layout.f_2.c(Modifier, 1.0f), 0L, 0L, null, null,
                    null, 0L, null, d1.h_2(3), 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65020
                )
            }
        }

        companion object {
            @JvmField
            val instance = SubtitleTextContent(2)
        }
    }

    /**
     * Builds one node by hand around a single text, setting its measure policy, the composer's key
     * hash, its local map and the materialized plain Modifier before the text is emitted.
     */
    class LeadingRowContent(arity: Int) : Lambda<Unit>(arity), Function2<k_2, Int, Unit> {
        override fun invoke(composer: k_2, changed: Int) {
            if (changed and 11 == 2 && composer.t()) {
                composer.w()
            } else {
                val modifier = Modifier
                // The measure policy is recomputed on each run from B.d_2.c and j0.b_2.a_2.m;
                // nothing here stores it.
                val measurePolicy = B.p_2.a(B.d_2.c, j0.b_2.a_2.m, composer, 0)
                val compositeKeyHash = composer.E()
                val localMap = composer.z()
                val materialized = androidx.compose.ui.c_2.c(composer, modifier)

                val nodeFactory = I0.g_2.a_2.b_4
                // A4.J_2.e() is called whenever composer.u() is null, before any node call is
                // made.
                if (composer.u() == null) {
                    A4.J_2.e()
                }
                composer.s()
                // m() chooses between r(nodeFactory) and A(); the t1_2.a setters below run on both
                // paths.
                if (composer.m()) {
                    composer.r(nodeFactory)
                } else {
                    composer.A()
                }
                // Each t1_2.a call pairs one I0.g_2.a_2 key with its value, so keys and values
                // must stay matched when the order is edited.
                t1_2.a(I0.g_2.a_2.e, composer, measurePolicy)
                t1_2.a(I0.g_2.a_2.d_4, composer, localMap)

                val setHash = I0.g_2.a_2.f
                // The hash is written when m() is true, or when the value read by f() differs from
                // compositeKeyHash; for example, a stored 5 with hash 7 writes it, and a stored 7
                // skips the write.
                if (composer.m() || composer.f() != compositeKeyHash) {
                    I5.a_2.b(compositeKeyHash, composer, compositeKeyHash, setHash)
                }
                t1_2.a(I0.g_2.a_2.c_4, composer, materialized)

                // 65022 is 131070 without bits 9 and 16, matching the d1.h_2(4) value and the j
                // style passed in those positions.
                I4_2.b(
                    c0_2.i(2131886108, composer), null, 0L, 0L, null, null, null, 0L, null, d1.h_2(4), 0L, 0, false, 0,
                    0, null, (composer.y(F5_2.a_5) as E5_2).j, composer, 0, 0, 65022
                )
                // Pairs with s() above; the text stays between the two so that it is emitted
                // within this node's sequence.
                composer.I()
            }
        }

        companion object {
            @JvmField
            val instance = LeadingRowContent(2)
        }
    }

    /**
     * Emits one s3_2.a call with stroke width 4f, the m color of the e0_2 value provided for
     * f0_2.a_5, and a modifier built by applying f_2.l with 80f and then e_2.e with 3f.
     */
    class DividerContent(arity: Int) : Lambda<Unit>(arity), Function2<k_2, Int, Unit> {
        override fun invoke(composer: k_2, changed: Int) {
            if (changed and 11 == 2 && composer.t()) {
                composer.w()
            } else {
                val strokeWidth = 4f
                val color = (composer.y(f0_2.a_5) as e0_2).m
                s3_2.a(
                    androidx.compose.foundation.layout.e_2.e(
                        androidx.compose.foundation.layout.f_2.l(Modifier, 80f), 3f
                    ),
                    color,
                    strokeWidth,
                    0L,
                    0,
                    composer,
                    390,
                    24
                )
            }
        }

        companion object {
            @JvmField
            val instance = DividerContent(2)
        }
    }
}

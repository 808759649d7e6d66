package app.ads2

import T.D0_2
import T.O1_2
import T.Q1_2
import T.R1_2
import T.S1_2
import T.c1_2
import W.l0_2
import W.o0_2
import W.s1_2
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.common.DateSelectionHandler
import app.options.OptionsViewModel
import java.util.Calendar

object CommonDialogs {
    @JvmStatic
    fun AdsFreePurchaseInfoDialog(
        visible: Boolean,
        owner: OptionsViewModel,
        onDismiss: (Boolean) -> Unit,
        composer: W.k_2,
        changed: Int
    ) {
        // Every exit path must reach the matching end of this restart group at the bottom.
        val p = composer.p(-1108657183)
        val context = p.y(AndroidCompositionLocals_androidKt.b_4) as Context

        if (visible) {
            p.K(130647933)
            // The dismiss lambda is rebuilt only when onDismiss may have changed, so the dialog
            // keeps a stable callback otherwise.
            val dismissChanged = ((changed and 0x380) xor 0x180) > 256 && p.J(onDismiss) || (changed and 0x180) == 256
            var dismissCallback = p.f()
            if (dismissChanged || dismissCallback == W.k_2.a_2.a) {
                dismissCallback = { onDismiss(false) }
                p.D(dismissCallback)
            }

            // Closes the replace group opened just before the remember block.
            p.T(false)

            T.u_2.a(
                dismissCallback as () -> Unit,
                e0.b_2.c(
                    -71040460,
                    { buttonComposer: W.k_2, buttonChanged: Int ->
                        if ((buttonChanged and 0xB) == 2 && buttonComposer.t()) {
                            buttonComposer.w()
                        } else {
                            val modifier = androidx.compose.foundation.layout.e_2.i(
                                androidx.compose.foundation.layout.f_2.c(androidx.compose.ui.d_2.a_2.b, 1.0f),
                                0.0f, 8, 0.0f, 0.0f, 13
                            )
                            // Pressing the button both closes the dialog and starts the purchase.
                            T.M_2.a(
                                AdsFreeDismissAction(onDismiss, owner, context),
                                modifier,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                ComposableSingletons.bodyLambda,
                                buttonComposer,
                                805306416,
                                508
                            )
                        }
                    },
                    p
                ),
                null,
                null,
                null,
                ComposableSingletons.footerLambda,
                ComposableSingletons.rowLambda,
                null,
                0L,
                0L,
                0L,
                0L,
                0.0f,
                null,
                p,
                1769520,
                0,
                16284
            )
        }
        // The restart block recomposes this function alone; changed or 1 forces it to run rather
        // than skip.
        val block = p.V()
        if (block != null) {
            block.d = { c: W.k_2, _: Int ->
                val i = A4.I_2.j(changed or 1)
                AdsFreePurchaseInfoDialog(visible, owner, onDismiss, c, i)
            }
        }
    }

    @JvmStatic
    fun PurchaseInfoContent(
        visible: Boolean,
        dialogState: PurchaseDialogState,
        composer: W.k_2,
        changed: Int
    ) {
        val localChanged1 = composer.p(879939890)
        // When the caller left bits 0..3 unset, compare visible to its last value: 4 means
        // changed, 2 means the same.
        var i = if ((changed and 0xE) == 0) {
            (if (localChanged1.c(visible)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            i = i or (if (localChanged1.k(dialogState)) 32 else 16)
        }

        // 18 means both arguments compared equal, so the whole body may be skipped.
        if ((i and 0x5B) == 18 && localChanged1.t()) {
            localChanged1.w()
        } else if (visible) {
            localChanged1.K(679064533)

            var currentNumber = localChanged1.f()
            val empty = W.k_2.a_2.a
            // The attempt counter starts at 0 and is kept across recompositions through the slot
            // table.
            if (currentNumber == empty) {
                currentNumber = A0.h_2.j(0)
                localChanged1.D(currentNumber)
            }
            val attempts = currentNumber as l0_2

            localChanged1.T(false)

            // The four strings are read on every composition so a configuration change picks up
            // new text.
            val str4 = A4.c0_2.i(2131886254, localChanged1)
            val str5 = A4.c0_2.i(2131886255, localChanged1)
            val str6 = A4.c0_2.i(2131886256, localChanged1)
            val str7 = A4.c0_2.i(2131886257, localChanged1)

            localChanged1.K(679078428)
            var str2 = localChanged1.f()
            val policy = s1_2.a
            if (str2 == empty) {
                // The displayed text starts as the first string and is later changed by the
                // effect.
                str2 = A4.M_2.v(str4, policy)
                localChanged1.D(str2)
            }
            val str3 = str2 as o0_2<String>

            localChanged1.T(false)

            localChanged1.K(679080950)
            var priceLoadedObj = localChanged1.f()
            if (priceLoadedObj == empty) {
                // Starts false; InfoContent shows its button only after this becomes true.
                priceLoadedObj = A4.M_2.v(false, policy)
                localChanged1.D(priceLoadedObj)
            }
            val loadingChecker = priceLoadedObj as o0_2<Boolean>

            localChanged1.T(false)

            val properties = k1.C_2(false, false, false)
            val content = e0.b_2.c(
                132218560,
                InfoContent(dialogState, str3, loadingChecker, attempts),
                localChanged1
            )
            // Passing NoOpAction makes outside taps and back presses leave the dialog open.
            k1.i_2.a(NoOpAction, properties, content, localChanged1, 438, 0)

            // Reading the counter here keys the effect below, so each counted attempt restarts it.
            val localAttempts = attempts.i()

            localChanged1.K(679142530)
            val someVal = localChanged1.J(str4) or localChanged1.J(str5) or localChanged1.J(str6) or localChanged1.J(str7)
            var func = localChanged1.f()
            // Recreated only when one of the four strings changes, keeping the running effect
            // otherwise.
            if (someVal || func == empty) {
                func = InfoTextEffect(str4, str5, str6, str7, str3, loadingChecker, null)
                localChanged1.D(func)
            }
            val localClosure = func as Function2<*, *, *>

            localChanged1.T(false)

            // The effect is cancelled and relaunched whenever the attempt count changes.
            W.S_2.d(localClosure, localChanged1, localAttempts)
        }

        val endRestartGroup = localChanged1.V()
        if (endRestartGroup != null) {
            endRestartGroup.d = { restartComposer: W.k_2, _: Int ->
                PurchaseInfoContent(visible, dialogState, restartComposer, A4.I_2.j(changed or 1))
            }
        }
    }

    @JvmStatic
    fun UrlVisibilityDialog(
        passedUrl: String,
        visible: Boolean,
        showAlternate: Boolean,
        onVisibleChanged: (Boolean) -> Unit,
        composer: W.k_2,
        changed: Int
    ) {
        val p = composer.p(-1327395752)
        // Each argument takes three bits; for flags, 4 or 32 means changed and 2 or 16 means
        // unchanged.
        var i = if ((changed and 0xE) == 0) {
            (if (p.J(passedUrl)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            i = i or (if (p.c(visible)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            i = i or (if (p.c(showAlternate)) 256 else 128)
        }
        if ((changed and 0x1C00) == 0) {
            i = i or (if (p.k(onVisibleChanged)) 2048 else 1024)
        }

        // 1170 is the value with all four arguments unchanged, letting the call be skipped.
        if ((i and 0x16DB) == 1170 && p.t()) {
            p.w()
        } else if (visible) {
            p.K(735140164)
            var state = p.f()
            val empty = W.k_2.a_2.a
            if (state == empty) {
                // Starts true; UrlViewHandler and the content share this one state.
                state = A4.M_2.v(true, s1_2.a)
                p.D(state)
            }
            val stateBool = state as o0_2<Boolean>

            p.T(false)
            val urlHandler = UrlViewHandler(stateBool, showAlternate)

            p.K(735185630)
            // True only when the caller marked onVisibleChanged as changed, which forces a new
            // close lambda.
            val dialogShowing = (i and 0x1C00) == 2048

            var closeAction = p.f()
            if (dialogShowing || closeAction == empty) {
                closeAction = { onVisibleChanged(false) }
                p.D(closeAction)
            }

            val dismiss = closeAction as () -> Unit

            p.T(false)

            k1.i_2.a(
                dismiss,
                null,
                e0.b_2.c(-43961754, UrlDialogContent(urlHandler, passedUrl, stateBool), p),
                p,
                384,
                2
            )
        }
        val endRestartGroup = p.V()
        if (endRestartGroup != null) {
            endRestartGroup.d = { restartComposer: W.k_2, _: Int ->
                UrlVisibilityDialog(
                    passedUrl,
                    visible,
                    showAlternate,
                    onVisibleChanged,
                    restartComposer,
                    A4.I_2.j(changed or 1)
                )
            }
        }
    }

    @JvmStatic
    fun CalendarDatePickerDialog(
        minDate: Calendar?,
        maxDate: Calendar?,
        current: Calendar,
        dialogsAllowed: DateSelectionHandler?,
        allowDialog: Boolean,
        onVisibilityChanged: (Boolean) -> Unit,
        composer: W.k_2,
        changed: Int
    ) {
        val p2 = composer.p(118208798)

        if (allowDialog) {
            val initialDate = current.timeInMillis
            val selectableDates = CalendarSelectableDates(minDate, maxDate, current)
            // The year range covers only the year of current, so the picker cannot move to another
            // year.
            val yearRange = N7.g_2(current.get(1), current.get(1), 1)
            val initialMillis: Long? = initialDate
            val pickerDefault = c1_2.a
            val locale = T.P_2.a(p2)
            val inputs = arrayOf<Any>()
            // The saver lets the picker state survive recreation, built with the same selectable
            // dates and locale.
            val saver = A4.c0_2.e(Q1_2.b, R1_2(0, selectableDates, locale))
            // The state factory is rebuilt whenever any of its inputs changes.
            val keysChanged = p2.J(initialMillis) or p2.J(initialMillis) or p2.k(yearRange) or p2.h(0) or
                p2.J(selectableDates) or p2.k(locale)
            var stateFactory = p2.f()
            val empty = W.k_2.a_2.a
            if (keysChanged || stateFactory == empty) {
                stateFactory = O1_2(initialMillis, initialMillis, yearRange, 0, selectableDates, locale)
                p2.D(stateFactory)
            }
            // An empty input array means the state is reset only through the saver, not by any
            // key.
            val alignedDateCache = A4.L_2.n(inputs, saver, null, stateFactory as () -> Any?, p2, 0, 4) as S1_2

            p2.K(547099045)
            // Same three-bit test as in the purchase dialog, applied to the sixth argument.
            val currentGrand = ((changed and 0x70000) xor 0x30000) > 131072 && p2.J(onVisibilityChanged) ||
                (changed and 0x30000) == 131072

            var cache = p2.f()
            if (currentGrand || cache == empty) {
                cache = { onVisibilityChanged(false) }
                p2.D(cache)
            }
            val onDismissRequest = cache as () -> Unit
            p2.T(false)

            D0_2.a(
                onDismissRequest,
                e0.b_2.c(645365649, DatePickerConfirmButton(alignedDateCache, dialogsAllowed, onVisibilityChanged), p2),
                null,
                e0.b_2.c(571781071, BooleanSlotLambda(onVisibilityChanged), p2),
                null,
                0.0f,
                null,
                null,
                e0.b_2.c(-2023572774, DatePickerDialogLambda(alignedDateCache), p2),
                p2,
                100666416
            )
        }

        // Restarts with the same arguments so the picker recomposes alone.
        val endRestartGroup = p2.V()
        if (endRestartGroup != null) {
            endRestartGroup.d = { parentComposer: W.k_2, _: Int ->
                CalendarDatePickerDialog(
                    minDate,
                    maxDate,
                    current,
                    dialogsAllowed,
                    allowDialog,
                    onVisibilityChanged,
                    parentComposer,
                    A4.I_2.j(changed or 1)
                )
            }
        }
    }

    @JvmStatic
    fun InfoDialogContent(
        visible: Boolean,
        dialogState: InfoDialogState,
        composer: W.k_2,
        changed: Int
    ) {
        val p = composer.p(1357093772)
        var i = if ((changed and 0xE) == 0) {
            (if (p.c(visible)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            i = i or (if (p.k(dialogState)) 32 else 16)
        }

        // Skips only when both visible and dialogState are unchanged.
        if ((i and 0x5B) == 18 && p.t()) {
            p.w()
        } else {
            val theActualContext = p.y(AndroidCompositionLocals_androidKt.b_4) as Context

            if (visible) {
                val confirmButton = ComposableSingletons.emptyPreviewLambda
                val title = ComposableSingletons.titleLambda
                val text = e0.b_2.c(-1715696582, InfoDialogTextContent(dialogState, theActualContext), p)
                // EmptyLambda as dismiss means tapping outside does not close this dialog.
                T.u_2.a(
                    EmptyLambda,
                    confirmButton,
                    null,
                    null,
                    null,
                    title,
                    text,
                    null,
                    0L,
                    0L,
                    0L,
                    0L,
                    0.0f,
                    null,
                    p,
                    1769526,
                    0,
                    16284
                )
            }
        }

        val endRestartGroup = p.V()
        if (endRestartGroup != null) {
            endRestartGroup.d = { restartComposer: W.k_2, _: Int ->
                InfoDialogContent(visible, dialogState, restartComposer, A4.I_2.j(changed or 1))
            }
        }
    }
}

package app.onboarding

import T.E5_2
import T.F5_2
import T.I4_2
import T.K2_2
import T.K3_2
import T.R3_2
import T.S3_2
import T.l5_2
import T.s3_2
import T.u4_2

import W.s1_2
import W.t1_2

import app.startup.AdManager
import ads.ConsentFormListener
import app.startup.ConsentManager

import android.app.Activity
import android.content.Context

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import com.google.android.ump.UserMessagingPlatform

import components.ActionMenu
import components.AdBanner
import components.Dialogs
import components.TextBlocks

import model.Anniversaries

import app.viewmodel.MainViewModel

fun mainContent(
    tabIndex: Int?,
    eventKey: String?,
    nc: e2.G_2,
    adManager: AdManager,
    consentManager: ConsentManager?,
    viewModel: MainViewModel,
    composer: W.k_2,
    changed: Int
) {
    val comp = composer.p(-144219667)

    val context = comp.y(AndroidCompositionLocals_androidKt.b_4) as Context
    val lifecycle = comp.y(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()).lifecycle

    comp.K(401710757)
    // pageState starts at 0 and is kept across recompositions. The value 1 means the offline
    // dialog is showing.
    var pageSlot = comp.f()
    if (pageSlot == W.k_2.a_2.a) {
        pageSlot = A0.h_2.j(0)
        comp.D(pageSlot)
    }
    val pageState = pageSlot as W.l0_2
    comp.T(false)

    // A null key leaves the key already on the view model untouched.
    eventKey?.let {
        viewModel.eventKey = eventKey
    }

    val listState = C.J_2.a(0, comp, 3)
    val keysChanged = comp.h(0) or comp.h(0)
    var gridInit = comp.f()
    if (keysChanged || gridInit == W.k_2.a_2.a) {
        gridInit = F.K_2(0, 0)
        comp.D(gridInit)
    }
    val gridState = A4.L_2.n(
        arrayOf<Any>(),
        F.E_2.u,
        null,
        gridInit as H7.a_2<*>,
        comp,
        0,
        4
    ) as F.E_2

    // This is the category for the selected tab. It may be null, and PageContent receives it as
    // is.
    val category = v7.t_2.J(viewModel.selectedTab.i(), viewModel.tabs) as Anniversaries.Category?

    val topBar = e0.b_2.c(-121660239, { topComposer: W.k_2, flags: Int ->
        if ((flags and 0xb) == 2 && topComposer.t()) {
            topComposer.w()
        } else if (!viewModel.events.isEmpty()) {
            dateHeader(nc, viewModel, adManager, ListScroller(viewModel, listState), topComposer, 584)
        }
        Unit
    }, comp)

    val content = e0.b_2.c(-1883096068, { innerPadding: B.P_2, bodyComposer: W.k_2, flags: Int ->
        val dirty = if ((flags and 0xe) == 0) flags or (if (bodyComposer.J(innerPadding)) 4 else 2) else flags
        if ((dirty and 0x5b) == 18 && bodyComposer.t()) {
            bodyComposer.w()
        } else {
            val modifier = androidx.compose.ui.d_2.a_2.b
            val background = androidx.compose.foundation.a_2.a(
                androidx.compose.foundation.layout.e_2.d(modifier, innerPadding),
                (bodyComposer.y(T.f0_2.a_5) as T.e0_2).J,
                q0.P_2.a
            )
            val columnPolicy = B.p_2.a(B.d_2.c, j0.b_2.a_2.m, bodyComposer, 0)
            val columnHash = bodyComposer.E()
            val columnLocals = bodyComposer.z()
            val columnModifier = androidx.compose.ui.c_2.c(bodyComposer, background)
            val constructor = I0.g_2.a_2.b_4
            if (bodyComposer.u() == null) {
                A4.J_2.e()
                throw NullPointerException()
            }
            bodyComposer.s()
            if (bodyComposer.m()) {
                bodyComposer.r(constructor)
            } else {
                bodyComposer.A()
            }
            val setPolicy = I0.g_2.a_2.e
            t1_2.a(setPolicy, bodyComposer, columnPolicy)
            val setLocals = I0.g_2.a_2.d_4
            t1_2.a(setLocals, bodyComposer, columnLocals)
            val setHash = I0.g_2.a_2.f
            if (bodyComposer.m() || !I7.l_2.a(bodyComposer.f(), columnHash)) {
                I5.a_2.b(columnHash, bodyComposer, columnHash, setHash)
            }
            val setModifier = I0.g_2.a_2.c_4
            t1_2.a(setModifier, bodyComposer, columnModifier)
            val fill = androidx.compose.foundation.layout.f_2.c
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
            }
            val weighted = fill.g(LayoutWeightElement(N7.h_2.k(1.0f, Float.MAX_VALUE), true))
            val topStart = j0.b_2.a_2.a
            val boxPolicy = B.g_2.e(topStart, false)
            val boxHash = bodyComposer.E()
            val boxLocals = bodyComposer.z()
            val boxModifier = androidx.compose.ui.c_2.c(bodyComposer, weighted)
            if (bodyComposer.u() == null) {
                A4.J_2.e()
                throw NullPointerException()
            }
            bodyComposer.s()
            if (bodyComposer.m()) {
                bodyComposer.r(constructor)
            } else {
                bodyComposer.A()
            }
            t1_2.a(setPolicy, bodyComposer, boxPolicy)
            t1_2.a(setLocals, bodyComposer, boxLocals)
            if (bodyComposer.m() || !I7.l_2.a(bodyComposer.f(), boxHash)) {
                I5.a_2.b(boxHash, bodyComposer, boxHash, setHash)
            }
            t1_2.a(setModifier, bodyComposer, boxModifier)
            N.S_2.b(
                null,
                e0.b_2.c(-482547011, PageContent(viewModel, category, adManager, listState, gridState), bodyComposer),
                bodyComposer,
                48
            )
            overlayActions(viewModel, listState, gridState, bodyComposer, 4166)
            bodyComposer.I()
            bodyComposer.K(-639011007)
            // The banner is left out for ad-free users and while a load error is flagged.
            if (!viewModel.isAdFree() && !(viewModel.loadError.value as Boolean)) {
                val bannerModifier = androidx.compose.foundation.layout.f_2.r(
                    androidx.compose.foundation.layout.f_2.c(modifier, 1.0f),
                    true,
                    1
                )
                val bannerPolicy = B.g_2.e(topStart, false)
                val bannerHash = bodyComposer.E()
                val bannerLocals = bodyComposer.z()
                val bannerMaterialized = androidx.compose.ui.c_2.c(bodyComposer, bannerModifier)
                if (bodyComposer.u() == null) {
                    A4.J_2.e()
                    throw NullPointerException()
                }
                bodyComposer.s()
                if (bodyComposer.m()) {
                    bodyComposer.r(constructor)
                } else {
                    bodyComposer.A()
                }
                t1_2.a(setPolicy, bodyComposer, bannerPolicy)
                t1_2.a(setLocals, bodyComposer, bannerLocals)
                if (bodyComposer.m() || !I7.l_2.a(bodyComposer.f(), bannerHash)) {
                    I5.a_2.b(bannerHash, bodyComposer, bannerHash, setHash)
                }
                t1_2.a(setModifier, bodyComposer, bannerMaterialized)
                AdBanner.show(viewModel, bodyComposer, 70)
                bodyComposer.I()
            }
            bodyComposer.B()
            bodyComposer.I()
            val preferences = viewModel.preferences
            // Once rateAppCounter reaches rateAppRemindLevel (10 when no level is stored), the
            // prompt opens and rateAppDoNotShow is stored, so it opens at most once. With the
            // counter at 10 and no stored level, it opens on this composition.
            if (!preferences.sharedPreferences.getBoolean("rateAppDoNotShow", false)) {
                val prefs = preferences.sharedPreferences
                if (prefs.getInt("rateAppCounter", 0) >= prefs.getInt("rateAppRemindLevel", 10)) {
                    // This runs during composition, so the context must be an Activity or the cast
                    // throws ClassCastException.
                    A4.N_2.k(context as Activity)
                    // apply() updates the in-memory value at once, so a recomposition right after
                    // this already reads true and skips the prompt.
                    viewModel.preferences.sharedPreferences.edit().putBoolean("rateAppDoNotShow", true).apply()
                }
            }
        }
        Unit
    }, comp)

    K3_2.a(null, topBar, null, null, null, 0, 0L, 0L, null, content, comp, 805306416, 509)

    // The message dialog reads title, text and visibility straight from the view model. Changing
    // its visibility writes back to dialogVisible.
    val value = viewModel.dialogTitle.value as String
    val value1 = viewModel.dialogText.value as String
    val booleanValue = viewModel.dialogVisible.value as Boolean
    val onDialogVisibility = { visible: Boolean ->
        viewModel.dialogVisible.value = visible
    }
    TextBlocks.messageDialog(value, value1, booleanValue, onDialogVisibility, comp, 0)

    // Only a retry triggers a reload, and it passes true. Any other result does nothing here.
    val onErrorResult = { retry: Boolean ->
        if (retry) viewModel.loadEvents(true)
        Unit
    }
    Dialogs.errorDialog(viewModel.loadError.value as Boolean, onErrorResult, comp, 0)

    // Storing the choice keeps the dialog open only for 1. Choices 0 and 2 also reload without
    // forcing, and any other choice just closes it.
    val onOfflineChoice = { choice: Int ->
        pageState.b(choice)
        if (choice == 0 || choice == 2) {
            viewModel.loadEvents(false)
        }
        Unit
    }
    // The offline dialog is open exactly while pageState holds 1, which MainContentEffect sets
    // when there is no connection.
    Dialogs.offlineDialog(pageState.i() == 1, onOfflineChoice, comp, 0)

    // Keyed on Unit, so it runs once when this enters composition, not on every recomposition.
    W.S_2.d(MainContentEffect(tabIndex, context, viewModel, pageState, null), comp, Unit)

    // The consent effect is keyed on consentRequired, so it runs again whenever that flag changes.
    // With no manager the key stays null, and it runs once and does nothing.
    val consentKey: Boolean? = if (consentManager != null) consentManager.consentRequired.value as Boolean else null
    W.S_2.d(ConsentEffect(consentManager, null), comp, consentKey)

    // Keyed on lifecycle, so a new lifecycle owner gets its own ResumeObserver. The disposer is
    // handed that same lifecycle and observer.
    val disposeLambda = { _: W.O_2 ->
        val observer = ResumeObserver(viewModel, listState, gridState)
        lifecycle.a(observer)
        ObserverDisposer(lifecycle, observer)
    }
    W.S_2.a(lifecycle, disposeLambda, comp)

    val scope = comp.V() ?: return

    // Re-runs mainContent with the same arguments when only this scope is invalidated.
    scope.d = { restartComposer: W.k_2, _: Int ->
        mainContent(tabIndex, eventKey, nc, adManager, consentManager, viewModel, restartComposer, A4.I_2.j(changed or 1))
        Unit
    }
}

// Shows the consent form once the consent manager reports that consent is required.
private class ConsentEffect(
    val consentManager: ConsentManager?,
    continuation: y7.d_2<ConsentEffect>?,
) : A7.i_2(2, continuation as y7.d_2<Any?>?), H7.p_2<Any?, Any?, Any?> {
    /**
     * Only the manager is carried into the new instance; the value argument is not used.
     */
    override fun create(value: Any?, continuation: y7.d_2<*>): y7.d_2<Unit> {
        return ConsentEffect(consentManager, continuation as y7.d_2<ConsentEffect>)
    }

    override fun invoke(obj: Any?, continuation: Any?): Any? {
        return (create(obj as S7.G_2, continuation as y7.d_2<*>) as ConsentEffect).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        u7.m_2.b(obj)
        val manager = consentManager
        // consentRequired is read again when the effect runs, so a launch whose flag has since
        // turned false loads no form.
        if (manager != null && manager.consentRequired.value as Boolean) {
            UserMessagingPlatform.loadConsentForm(manager.context, ConsentFormListener(manager, 0), A5.d_2(3))
        }
        return Unit
    }
}

fun overlayActions(
    viewModel: MainViewModel,
    listState: C.E_2,
    gridState: F.E_2,
    composer: W.k_2,
    changed: Int,
) {
    val boxScope = androidx.compose.foundation.layout.b_2.a
    val comp = composer.p(-449822959)
    var dirty = if ((changed and 0xe) == 0) (if (comp.J(boxScope)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (comp.J(viewModel)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (comp.J(listState)) 256 else 128)
    }
    val dirtyAll = if ((changed and 0x1c00) == 0) dirty or (if (comp.J(gridState)) 2048 else 1024) else dirty
    if ((dirtyAll and 0x16db) == 1170 && comp.t()) {
        comp.w()
    } else {
        comp.K(585353922)
        // menuOpen starts false and is shared by OverlayContent, ActionMenu and MenuDismiss, so
        // all three see the same flag.
        var menuSlot = comp.f()
        val empty = W.k_2.a_2.a
        if (menuSlot == empty) {
            menuSlot = A4.M_2.v(false, s1_2.a)
            comp.D(menuSlot)
        }
        val menuOpen = menuSlot as W.o0_2
        comp.T(false)
        val modifier = androidx.compose.foundation.layout.e_2.i(boxScope.h(j0.b_2.a_2.i), 0.0f, 0.0f, 10f, 15f, 3)
        // The overlay animates in only while both states report false. Either one being true hides
        // it.
        val visible = !listState.i.a() && !gridState.l.a()
        val enter = u.P_2.b(null, 0.0f, 3)
        val exit = u.P_2.c(null, 3)
        val overlayContent = e0.b_2.c(2059697977, OverlayContent(menuOpen, viewModel, listState), comp)
        androidx.compose.animation.a_2.b(visible, modifier, enter, exit, null, overlayContent, comp, 200064)
        val open = menuOpen.value as Boolean
        comp.K(585394632)
        // The dismiss callback is created once and reused, so ActionMenu receives the same
        // instance on every recomposition.
        var dismissSlot = comp.f()
        if (dismissSlot == empty) {
            dismissSlot = MenuDismiss(menuOpen, 0)
            comp.D(dismissSlot)
        }
        val onDismiss = dismissSlot as H7.l_2<*, *>
        comp.T(false)
        ActionMenu.show(viewModel, open, onDismiss, comp, dirtyAll shr 3 and 0xe or 0x188)
    }
    val scope = comp.V()
    if (scope != null) {
        scope.d = G0.m0_2(viewModel, listState, gridState, changed, 1)
    }
}

fun dateHeader(
    nc: e2.G_2,
    viewModel: MainViewModel,
    adManager: AdManager,
    eventsViewModel: ListScroller,
    composer: W.k_2,
    changed: Int,
) {

    val comp = composer.p(-1958376700)

    // One size is shared by every icon button in the header.
    val iconSize = 35f
    comp.K(-2125276201)
    // pickerVisible starts false. The calendar button, the date text and the dismiss callback all
    // receive it, and the date picker below shows while it is true.
    var pickerSlot = comp.f()
    val empty = W.k_2.a_2.a
    if (pickerSlot == empty) {
        pickerSlot = A4.M_2.v(false, s1_2.a)
        comp.D(pickerSlot)
    }
    val pickerVisible = pickerSlot as W.o0_2
    comp.T(false)
    val modifier = androidx.compose.ui.d_2.a_2.b

    val columnPolicy = B.p_2.a(
        B.d_2.c,
        j0.b_2.a_2.m,
        comp,
        0
    )
    val columnHash = comp.P
    val columnLocals = comp.P()
    val columnModifier = androidx.compose.ui.c_2.c(comp, modifier)
    val constructor = I0.g_2.a_2.b_4
    comp.s()
    if (comp.O) {
        comp.r(constructor)
    } else {
        comp.A()
    }
    val setPolicy = I0.g_2.a_2.e
    t1_2.a(setPolicy, comp, columnPolicy)
    val setLocals = I0.g_2.a_2.d_4
    t1_2.a(setLocals, comp, columnLocals)
    val setHash = I0.g_2.a_2.f
    if (comp.O || !I7.l_2.a(comp.f(), columnHash)) {
        A0.a_2.f(columnHash, comp, columnHash, setHash)
    }
    val setModifier = I0.g_2.a_2.c_4
    t1_2.a(setModifier, comp, columnModifier)
    val barModifier = androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.layout.f_2.c(modifier, 1.0f), 1f, 2f)
    val colors = T.f0_2.a_5
    val currentColors = (comp.y(colors) as T.e0_2).F
    val barBackground = androidx.compose.foundation.a_2.a(barModifier, currentColors, q0.P_2.a)
    val barPolicy = B.W_2.a(
        B.d_2.g,
        j0.b_2.a_2.j,
        comp,
        6
    )
    val barHash = comp.P
    val barLocals = comp.P()
    val barMaterialized = androidx.compose.ui.c_2.c(comp, barBackground)
    comp.s()
    if (comp.O) {
        comp.r(constructor)
    } else {
        comp.A()
    }
    t1_2.a(setPolicy, comp, barPolicy)
    t1_2.a(setLocals, comp, barLocals)
    if (comp.O || !I7.l_2.a(comp.f(), barHash)) {
        A0.a_2.f(barHash, comp, barHash, setHash)
    }
    t1_2.a(setModifier, comp, barMaterialized)
    val datePolicy = B.W_2.a(
        B.d_2.a,
        j0.b_2.a_2.k,
        comp,
        54
    )
    val dateHash = comp.P
    val dateLocals = comp.P()
    val dateMaterialized = androidx.compose.ui.c_2.c(comp, modifier)
    comp.s()
    if (comp.O) {
        comp.r(constructor)
    } else {
        comp.A()
    }
    t1_2.a(setPolicy, comp, datePolicy)
    t1_2.a(setLocals, comp, dateLocals)
    if (comp.O || !I7.l_2.a(comp.f(), dateHash)) {
        A0.a_2.f(dateHash, comp, dateHash, setHash)
    }
    t1_2.a(setModifier, comp, dateMaterialized)
    K2_2.a(
        CalendarClick(viewModel, adManager, pickerVisible, 0),
        androidx.compose.foundation.layout.f_2.l(modifier, iconSize),
        false, null, null, EventsScreenSingletons.calendarIcon, comp, 196656, 28
    )

    comp.K(2101226209)
    val date = viewModel.date
    val minDate = date.minDate()
    // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so only the calendar day is
    // compared and the time of day is ignored.
    val year = minDate.get(1)
    val month = minDate.get(2)
    val dayOfMonth = minDate.get(5)
    val current = date.calendar
    val year2 = current.get(1)
    val month2 = current.get(2)
    val dayOfMonth2 = current.get(5)
    // The "previous" button is hidden once the earliest allowed day is shown.
    if (year2 != year || month2 != month || dayOfMonth2 != dayOfMonth) {
        K2_2.a(
            PreviousDayClick(eventsViewModel, viewModel, adManager),
            androidx.compose.foundation.layout.f_2.l(modifier, iconSize),
            false, null, null, EventsScreenSingletons.previousIcon, comp, 196656, 28
        )
    }
    comp.T(false)

    val dateClick = androidx.compose.foundation.b_2.c(modifier, false, null, DateTextClick(viewModel, adManager, pickerVisible), 7)
    val shownDate = viewModel.date
    // The day, month and year labels are joined in that order, separated by single spaces.
    val dateText = shownDate.dayLabel() + " " + shownDate.monthLabel() + " " + shownDate.yearLabel()
    val titleStyle = (comp.y(F5_2.a_5) as E5_2).g
    I4_2.b(dateText, dateClick, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, comp, 0, 0, 65532)

    comp.K(2101273341)
    val maxDate = shownDate.maxDate()
    // This is the same day-only comparison against maxDate. Being on the max day at any hour hides
    // the button.
    val year3 = maxDate.get(1)
    val month3 = maxDate.get(2)
    val dayOfMonth3 = maxDate.get(5)
    val shownCalendar = shownDate.calendar
    val year4 = shownCalendar.get(1)
    val month4 = shownCalendar.get(2)
    val dayOfMonth4 = shownCalendar.get(5)
    // The "next" button is hidden once the latest allowed day is shown.
    if (year4 != year3 || month4 != month3 || dayOfMonth4 != dayOfMonth3) {
        K2_2.a(
            NextDayClick(eventsViewModel, viewModel, adManager),
            androidx.compose.foundation.layout.f_2.l(modifier, iconSize),
            false, null, null, EventsScreenSingletons.nextIcon, comp, 196656, 28
        )
    }
    comp.T(false)
    comp.T(true)

    K2_2.a(
        C.o_2(nc, 3),
        androidx.compose.foundation.layout.f_2.l(modifier, iconSize),
        false, null, null, EventsScreenSingletons.menuIcon, comp, 196656, 28
    )
    comp.T(true)

    u4_2.a(
        viewModel.selectedTab.i(), null, (comp.y(colors) as T.e0_2).H, 0L, 0, null, EventsScreenSingletons.tabDivider,
        e0.b_2.c(-2022900646, TabsContent(eventsViewModel, viewModel, adManager), comp), comp, 14180352
    )
    comp.T(true)

    // The picker uses the same minDate and maxDate bounds that hide the arrow buttons, and it
    // opens on the day currently shown.
    val minCalendar = shownDate.minDate()
    val maxCalendar = shownDate.maxDate()
    val onDateSelected = J.k_2(viewModel, eventsViewModel, 1)
    val booleanValue = pickerVisible.value as Boolean
    comp.K(-2125086760)
    // Created once, so the picker always gets the same dismiss callback bound to pickerVisible.
    var dismissSlot = comp.f()
    if (dismissSlot == empty) {
        dismissSlot = l5_2(pickerVisible, 1)
        comp.D(dismissSlot)
    }
    val onDismiss = dismissSlot as H7.l_2<*, *>
    comp.T(false)

    Dialogs.datePicker(minCalendar, maxCalendar, shownCalendar, onDateSelected, booleanValue, onDismiss, comp, 197192)

    val scope = comp.V() ?: return

    scope.d = { restartComposer: W.k_2, _: Int ->
        dateHeader(nc, viewModel, adManager, eventsViewModel, restartComposer, A4.I_2.j(changed or 1))
        Unit
    }
}

fun eventGrid(
    category: Anniversaries.Category,
    adManager: AdManager,
    viewModel: MainViewModel,
    gridState: F.E_2,
    composer: W.k_2,
    changed: Int,
) {

    val comp = composer.p(-1534739814)

    val gridContent = EventGridContent(category, viewModel, adManager)

    F.e_2.a(
        F.L_2.a_2(140f),
        null,
        gridState,
        null,
        false,
        0.0f,
        null,
        null,
        false,
        gridContent,
        comp,
        0x200 or (changed shr 3 and 0x380)
    )

    val scope = comp.V() ?: return

    scope.d = { restartComposer: W.k_2, _: Int ->
        eventGrid(category, adManager, viewModel, gridState, restartComposer, A4.I_2.j(changed or 1))
        Unit
    }
}

fun eventImage(
    event: Anniversaries.Category.Event,
    viewModel: MainViewModel,
    adManager: AdManager,
    compact: Boolean,
    composer: W.k_2,
    changed: Int,
) {
    val comp = composer.p(1901543983)
    val context = comp.y(AndroidCompositionLocals_androidKt.b_4) as Context
    // Without an imageUrl, nothing is composed for the image.
    val imageUrl = event.imageUrl
    if (imageUrl != null) {
        comp.K(1632154655)
        val caption = event.imageTitle
        // A null caption hides the image even when imageUrl is set. The caption is also tested
        // against "Nazi" before anything is drawn.
        if (caption != null && !Q7.q_2.u(caption, "Nazi")) {
            comp.K(-177489050)
            // loading starts false and visible starts true. Both are kept across recompositions of
            // this event's image.
            var loadingSlot = comp.f()
            val empty = W.k_2.a_2.a
            val policy = s1_2.a
            if (loadingSlot == empty) {
                loadingSlot = A4.M_2.v(false, policy)
                comp.D(loadingSlot)
            }
            val loading = loadingSlot as W.o0_2
            comp.T(false)
            comp.K(-177486491)
            var visibleSlot = comp.f()
            if (visibleSlot == empty) {
                visibleSlot = A4.M_2.v(true, policy)
                comp.D(visibleSlot)
            }
            val visible = visibleSlot as W.o0_2
            comp.T(false)
            // Once visible is false, the whole image box is dropped, caption included. ImageError
            // is the only callback handed visible.
            if (visible.value as Boolean) {
                val modifier = androidx.compose.ui.d_2.a_2.b
                // The box is 140 high in the compact layout and 280 otherwise.
                val boxModifier = androidx.compose.foundation.layout.f_2.d(modifier, if (compact) 140f else 280f)
                val center = j0.b_2.a_2.e
                val boxPolicy = B.g_2.e(center, false)
                val boxHash = comp.P
                val boxLocals = comp.P()
                val boxMaterialized = androidx.compose.ui.c_2.c(comp, boxModifier)
                val constructor = I0.g_2.a_2.b_4
                comp.s()
                if (comp.O) {
                    comp.r(constructor)
                } else {
                    comp.A()
                }
                t1_2.a(I0.g_2.a_2.e, comp, boxPolicy)
                t1_2.a(I0.g_2.a_2.d_4, comp, boxLocals)
                val setHash = I0.g_2.a_2.f
                if (comp.O || !I7.l_2.a(comp.f(), boxHash)) {
                    A0.a_2.f(boxHash, comp, boxHash, setHash)
                }
                t1_2.a(I0.g_2.a_2.c_4, comp, boxMaterialized)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                comp.K(-971229690)
                // A 50-wide progress indicator sits centred in the box while loading is true.
                // ImageLoading and ImageLoaded are the callbacks handed loading.
                if (loading.value as Boolean) {
                    s3_2.a(
                        androidx.compose.foundation.layout.e_2.e(androidx.compose.foundation.layout.f_2.l(modifier, 50f), 3f),
                        0L, 2f, 0L, 0, comp, 390, 26
                    )
                }
                comp.T(false)
                val imageModifier = androidx.compose.foundation.b_2.c(
                    A4.Z_2.i(
                        androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.layout.f_2.c, 2f, 3f),
                        I.f_2.a(10f)
                    ),
                    false, null, ImageClick(event, viewModel, adManager), 7
                )
                val builder = Z2.g_2.a_2(context)
                builder.c = imageUrl
                builder.g = c3.a_2.a_3(100, 2)
                val request = builder.a()
                val crop = G0.j_2.a_2.a
                comp.K(-971181723)
                // Each callback is created only while its slot is empty, so the image request sees
                // the same listeners across recompositions.
                var onLoadingSlot = comp.f()
                if (onLoadingSlot == empty) {
                    onLoadingSlot = ImageLoading(loading)
                    comp.D(onLoadingSlot)
                }
                val onLoading = onLoadingSlot as H7.l_2<*, *>
                comp.T(false)
                comp.K(-971179418)
                var onSuccessSlot = comp.f()
                if (onSuccessSlot == empty) {
                    onSuccessSlot = ImageLoaded(loading)
                    comp.D(onSuccessSlot)
                }
                val onSuccess = onSuccessSlot as H7.l_2<*, *>
                comp.T(false)
                comp.K(-971177144)
                var onErrorSlot = comp.f()
                if (onErrorSlot == empty) {
                    onErrorSlot = ImageError(visible)
                    comp.D(onErrorSlot)
                }
                val onError = onErrorSlot as H7.l_2<*, *>
                comp.T(false)
                comp.e(1693837359)
                val filterQuality = P2.t_2.a
                val imageLoader = P2.u_2.a(P2.v_2.a, comp)
                comp.e(-1481548872)
                val model = P2.l_2(request, filterQuality, imageLoader)
                // The listener wrapper is skipped only when all three callbacks are null. The
                // slots above always hold a callback, so it is always built here.
                P2.e_2.a(
                    model, imageModifier, P2.g_2.w,
                    if (onLoading == null && onSuccess == null && onError == null) null else P2.F_2(onLoading, onSuccess, onError),
                    center, crop, 1.0f, null, 1, true, comp, 1572912, 0
                )
                comp.T(false)
                comp.T(false)
                // The caption is drawn inside the same box as the image, with 5 of padding on two
                // sides.
                val captionModifier = boxScope.h(j0.b_2.a_2.g)
                val captionPadding = 5f
                TextBlocks.caption(
                    caption,
                    androidx.compose.foundation.layout.e_2.i(captionModifier, captionPadding, 0.0f, 0.0f, captionPadding, 6),
                    comp,
                    0
                )
                comp.T(true)
            }
        }
        comp.T(false)
    }

    val scope = comp.V() ?: return

    scope.d = { restartComposer: W.k_2, _: Int ->
        eventImage(event, viewModel, adManager, compact, restartComposer, A4.I_2.j(changed or 1))
        Unit
    }
}

fun eventItem(
    content: Anniversaries.Category.Event,
    viewModel: MainViewModel,
    adManager: AdManager,
    compact: Boolean,
    composer: W.k_2,
    changed: Int,
    defaults: Int
) {

    val comp = composer.p(-1425452756)

    // Bit 8 of defaults forces the full-size layout whatever compact was passed. The restart
    // lambda then passes on the resolved value.
    var isCompact = compact
    if ((defaults and 8) != 0) {
        isCompact = false
    }
    val context = comp.y(AndroidCompositionLocals_androidKt.b_4) as Context
    comp.K(198953917)
    // count starts null, is kept across recompositions, and is handed to EventCountEffect.
    var countSlot = comp.f()
    if (countSlot == W.k_2.a_2.a) {
        countSlot = A4.M_2.v(null, s1_2.a)
        comp.D(countSlot)
    }
    val count = countSlot as W.o0_2
    comp.T(false)

    val centerHorizontally = j0.b_2.a_2.n
    val modifier = androidx.compose.ui.d_2.a_2.b
    val small = 3f
    val medium = 5f
    val padded = androidx.compose.foundation.layout.e_2.f(modifier, small, medium)
    val currentColors = T.f0_2.a_5
    val background = androidx.compose.foundation.a_2.a(
        padded,
        (comp.y(currentColors) as T.e0_2).I,
        (comp.y(S3_2.a_5) as R3_2).c
    )
    val columnPolicy = B.p_2.a(
        B.d_2.c,
        centerHorizontally,
        comp,
        48
    )
    val columnHash = comp.P
    val columnLocals = comp.P()
    val columnModifier = androidx.compose.ui.c_2.c(comp, background)
    val constructor = I0.g_2.a_2.b_4
    comp.s()
    if (comp.O) {
        comp.r(constructor)
    } else {
        comp.A()
    }
    val setPolicy = I0.g_2.a_2.e
    t1_2.a(setPolicy, comp, columnPolicy)
    val setLocals = I0.g_2.a_2.d_4
    t1_2.a(setLocals, comp, columnLocals)
    val setHash = I0.g_2.a_2.f
    if (comp.O || !I7.l_2.a(comp.f(), columnHash)) {
        A0.a_2.f(columnHash, comp, columnHash, setHash)
    }
    val setModifier = I0.g_2.a_2.c_4
    t1_2.a(setModifier, comp, columnModifier)
    // eventImage gets the same event, so an item without a usable image shows only its text and
    // the bottom row.
    eventImage(
        content, viewModel, adManager, isCompact, comp,
        (changed and 0x70) or 0x248 or (changed and 0x380) or (changed and 0x1c00)
    )
    val textModifier = androidx.compose.foundation.layout.f_2.c(androidx.compose.foundation.layout.e_2.e(modifier, small), 1.0f)
    val spanStyle = R0.x_2(
        (comp.y(currentColors) as T.e0_2).f, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
        null, 65534
    )
    val typography = F5_2.a_5
    val bodyStyle = (comp.y(typography) as E5_2).j
    // Every item reads the shared expandedText flag and ad-free state from the view model.
    val isCommentExpanded = viewModel.expandedText.value as Boolean
    val adFree = viewModel.isAdFree()
    val textAlign = d1.h_2(4)
    TextBlocks.expandableText(
        textModifier, content.text, null, spanStyle, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0,
        null, null, bodyStyle, isCommentExpanded, adFree, adManager, comp, 6, 0, 0x40 or (changed shr 3 and 0x70),
        260084
    )
    val rowModifier = androidx.compose.foundation.layout.e_2.h(
        androidx.compose.foundation.layout.f_2.c(modifier, 1.0f), small, medium, small, 1
    )
    val rowPolicy = B.W_2.a(
        B.d_2.g,
        j0.b_2.a_2.l,
        comp,
        54
    )
    val rowHash = comp.P
    val rowLocals = comp.P()
    val rowMaterialized = androidx.compose.ui.c_2.c(comp, rowModifier)
    comp.s()
    if (comp.O) {
        comp.r(constructor)
    } else {
        comp.A()
    }
    t1_2.a(setPolicy, comp, rowPolicy)
    t1_2.a(setLocals, comp, rowLocals)
    if (comp.O || !I7.l_2.a(comp.f(), rowHash)) {
        A0.a_2.f(rowHash, comp, rowHash, setHash)
    }
    t1_2.a(setModifier, comp, rowMaterialized)
    comp.K(-1975260273)
    // While count is null the label is empty. With count 3, the plural form for 3 is chosen and 3
    // is also its format argument.
    val quantityString = if (count.value as Int? != null) {
        val quantity = (count.value as Int?)!!
        val formatArgs = arrayOf<Any>((count.value as Int?)!!)
        B2.P_2.h(comp).getQuantityString(2131755010, quantity, *formatArgs)
    } else {
        ""
    }
    comp.T(false)

    I4_2.b(
        quantityString, null, 0L, 0L, W0.x_2(1), null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        (comp.y(typography) as E5_2).l, comp, 0, 0, 65518
    )
    K2_2.a(
        EventLinkClick(viewModel, adManager, content, context),
        androidx.compose.foundation.layout.f_2.l(modifier, 27f),
        false, null, null, EventsScreenSingletons.linkIcon, comp, 196656, 28
    )
    comp.T(true)
    comp.T(true)

    // Keyed on Unit, so it runs once for each item that enters composition.
    W.S_2.d(EventCountEffect(viewModel, content, count, null), comp, Unit)

    val scope = comp.V() ?: return

    scope.d = { restartComposer: W.k_2, _: Int ->
        eventItem(content, viewModel, adManager, isCompact, restartComposer, A4.I_2.j(changed or 1), defaults)
        Unit
    }
}

fun refreshableList(
    category: Anniversaries.Category,
    adManager: AdManager,
    viewModel: MainViewModel,
    listState: C.E_2,
    composer: W.k_2,
    changed: Int,
) {

    val comp = composer.p(-383247820)

    val listContent = EventListContent(category, viewModel, adManager)

    C.d_2.a(
        null,
        listState,
        null,
        false,
        null,
        null,
        null,
        false,
        listContent,
        comp,
        changed shr 6 and 0x70
    )

    val scope = comp.V() ?: return

    scope.d = { restartComposer: W.k_2, _: Int ->
        refreshableList(category, adManager, viewModel, listState, restartComposer, A4.I_2.j(changed or 1))
        Unit
    }
}

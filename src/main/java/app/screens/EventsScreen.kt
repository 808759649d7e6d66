/*
 * Builds the main events screen: a scaffold whose top bar shows the chosen date, day-step,
 * calendar and options buttons and a row of section tabs, and whose body shows the selected
 * section's events. Unless the app is ad-free or loading failed, a banner ad sits under the
 * events. Event data, the selected tab and dialog state all live in the view model; the
 * composables read it and their click handlers write back to it. The list and grid states are
 * created once here and shared by the content, the overlay and the header's scroller, so all three
 * see the same scroll positions. A start-up effect picks the tab and then either loads events or
 * opens the offline dialog.
 */
package app.screens

import app.startup.AdManager
import app.startup.ConsentManager

import android.app.Activity
import android.content.Context
import java.util.Calendar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.google.android.ump.UserMessagingPlatform

import app.common.DateSelectionHandler
import app.startup.MultiTaskCallback as ConsentFormListener
import app.startup.ReviewFlowListener
import app.components.CaptionText
import app.components.CommonDialogs
import app.components.HtmlText
import app.components.AdLoadListener
import app.components.AdViewFactory
import app.components.AdViewLoader

import zenvario.AnniversaryProvider.SingleSectionEvents

import pl.bravenor.wikianniversaries.R
import pl.bravenor.wikianniversaries.ui.screens.viewmodels.EventsScreenViewModel as MainViewModel

@Composable
fun MainScreen(
    tabIndex: Int?,
    eventKey: String?,
    nc: NavController,
    adManager: AdManager?,
    consentManager: ConsentManager?,
    viewModel: MainViewModel,
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Drives the offline dialog: 1 shows it, and a choice from the dialog replaces the value.
    val pageState = remember { mutableIntStateOf(0) }

    // Runs on every recomposition, so a non-null key is written into the view model again each
    // time.
    eventKey?.let {
        viewModel.eventKey = eventKey
    }

    val listState = rememberLazyListState()
    val gridState = rememberLazyGridState()

    // Null when the sections are still empty or the selected tab index is out of range; then no
    // event list is drawn.
    val category = viewModel.sections.getOrNull(viewModel.selectedTab.intValue)

    // The header is left out until sections exist, because its tab row indexes into them.
    val topBar = @Composable {
        if (!viewModel.sections.isEmpty()) {
            dateHeader(nc, viewModel, adManager, ListScroller(viewModel, listState))
        }
    }

    val content = @Composable { innerPadding: PaddingValues ->
            val modifier = Modifier
            val background = modifier.padding(innerPadding).background(MaterialTheme.colorScheme.surfaceDim, RectangleShape)
            Column(background, Arrangement.Top, Alignment.Start) {
            // weight(1f) gives the events all the height left over after the banner below is
            // measured.
            Box(Modifier.fillMaxSize().weight(1f), Alignment.TopStart) {
            category?.let { EventsListOrGrid(viewModel, it, adManager, listState, gridState) }
            overlayActions(viewModel, listState, gridState)
            }
            // The banner is skipped after a load error, so only the error dialog shows.
            if (!viewModel.isAdFree() && !(viewModel.loadError.value as Boolean)) {
                val bannerModifier = modifier.fillMaxWidth().wrapContentHeight(unbounded = true)
                // AdBannerBox(viewModel), written as its content app/components/WebViewBoxContent.kt builds it (that file stays out of the build).
                BoxWithConstraints(bannerModifier, Alignment.TopStart) {
                    val webViewState = remember { mutableStateOf(false) }
                    val listener = remember { AdLoadListener(webViewState) }
                    AndroidView(factory = AdViewFactory(maxWidth.value.toInt(), listener), update = AdViewLoader(viewModel))
                }
            }
            }
            // This check runs inside the content lambda, so it repeats on every recomposition
            // until the flag is set. With the default level 10, a counter of 10 triggers the
            // review request once, and the stored flag then stops any later request. The context
            // must be an Activity for the cast to succeed.
            val preferences = viewModel.preferences
            if (!preferences.sharedPreferences.getBoolean("rateAppDoNotShow", false)) {
                val prefs = preferences.sharedPreferences
                if (prefs.getInt("rateAppCounter", 0) >= prefs.getInt("rateAppRemindLevel", 10)) {
                    ReviewFlowListener.request(context as Activity)
                    viewModel.preferences.sharedPreferences.edit().putBoolean("rateAppDoNotShow", true).apply()
                }
            }
    }

    Scaffold(topBar = topBar, content = content)

    // The dialog fields are read as state, so changing them in the view model recomposes and
    // reshows the dialog.
    val title = viewModel.dialogTitle.value as String
    val text = viewModel.dialogText.value as String
    val shown = viewModel.dialogVisible.value as Boolean
    val onDialogVisibility = { visible: Boolean ->
        viewModel.dialogVisible.value = visible
    }
    messageDialog(title, text, shown, onDialogVisibility)

    // Only a retry reloads events, passing true; dismissing without retry changes nothing.
    val onErrorResult = { retry: Boolean ->
        if (retry) viewModel.getEvents(true)
        Unit
    }
    CommonDialogs.LoadErrorDialog(viewModel.loadError.value as Boolean, onErrorResult)

    // The choice is stored as the new page state, so a choice of 1 keeps the dialog open and any
    // other value closes it. Choices 0 and 2 also start a load with false.
    val onOfflineChoice = { choice: Int ->
        pageState.intValue = choice
        if (choice == 0 || choice == 2) {
            viewModel.getEvents(false)
        }
        Unit
    }
    CommonDialogs.OfflineDialog(pageState.intValue == 1, onOfflineChoice)

    // Keyed on Unit, so it runs once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) { MainContentEffect(tabIndex, context, viewModel, pageState) }

    // The consent effect is keyed on consentState, so it runs again whenever that flag changes.
    // With no manager the key stays null, and it runs once and does nothing.
    val consentKey: Boolean? = if (consentManager != null) consentManager.consentState.value as Boolean else null
    LaunchedEffect(consentKey) {
        val manager = consentManager
        // consentState is read again when the effect runs, so a launch whose flag has since
        // turned false loads no form.
        if (manager != null && manager.consentState.value as Boolean) {
            // The error callback is empty, so a failed form load produces no visible result here.
            UserMessagingPlatform.loadConsentForm(manager.activity, ConsentFormListener(manager, 0)) { _ -> }
        }
    }

    // Re-keyed on the lifecycle, so a new lifecycle owner gets its own observer. The returned
    // handle is the effect's dispose result and receives both the lifecycle and the observer.
    DisposableEffect(lifecycle) {
        val observer = ResumeObserver(viewModel, listState, gridState)
        lifecycle.addObserver(observer)
        LifecycleObserverHandle(lifecycle, observer)
    }
}

/**
 * Draws the floating overlay in the bottom-end corner of the events box and the action menu that
 * it opens.
 */
@Composable
fun BoxScope.overlayActions(
    viewModel: MainViewModel,
    listState: LazyListState,
    gridState: LazyGridState,
) {
        val menuOpen = remember { mutableStateOf(false) }
        val modifier = Modifier.align(Alignment.BottomEnd).padding(end = 10.dp, bottom = 15.dp)
        // The overlay fades out while either the list or the grid is scrolling, and fades back in
        // when scrolling stops.
        val visible = !listState.isScrollInProgress && !gridState.isScrollInProgress
        val overlayContent = animatedVisibilityContent(menuOpen, viewModel, listState)
        AnimatedVisibility(visible, modifier, fadeIn(), fadeOut(), content = overlayContent)
        val open = menuOpen.value
        // Remembered so the menu gets the same callback on each recomposition; the callback only
        // copies the requested open state into menuOpen.
        val onDismiss = remember { { open: Boolean -> menuOpen.value = open } }
        // The menu is placed outside the animated block, so an open menu is not hidden by a
        // scroll.
        ActionMenu(viewModel, open, onDismiss)
}

/**
 * Draws the header: the date bar with its buttons, the section tabs and the date picker dialog,
 * which all share pickerVisible.
 */
@Composable
fun dateHeader(
    nc: NavController,
    viewModel: MainViewModel,
    adManager: AdManager?,
    scroller: ListScroller,
) {

    val iconSize = 35.dp
    val pickerVisible = remember { mutableStateOf(false) }
    val modifier = Modifier

    Column(modifier, Arrangement.Top, Alignment.Start) {
    val barModifier = modifier.fillMaxWidth().padding(horizontal = 1.dp, vertical = 2.dp)
    val colors = MaterialTheme.colorScheme
    val currentColors = colors.surfaceContainerHigh
    val barBackground = barModifier.background(currentColors, RectangleShape)
    Row(barBackground, Arrangement.SpaceBetween, Alignment.Top) {
    Row(modifier, Arrangement.Start, Alignment.CenterVertically) {
    IconButton(
        CalendarClick(viewModel, adManager, pickerVisible),
        modifier.size(iconSize).label(R.string.pick_day),
        content = ComposableIcons.CalendarIconLambda
    )

    val date = viewModel.date
    // minDate and maxDate bound the day that can be shown; both the step buttons and the picker
    // use them.
    val minDate = date.minDate()
    // Only the calendar day is compared; the time of day is ignored.
    val year = minDate.get(Calendar.YEAR)
    val month = minDate.get(Calendar.MONTH)
    val dayOfMonth = minDate.get(Calendar.DAY_OF_MONTH)
    val current = date.calendar
    val year2 = current.get(Calendar.YEAR)
    val month2 = current.get(Calendar.MONTH)
    val dayOfMonth2 = current.get(Calendar.DAY_OF_MONTH)
    // The "previous" button is hidden once the earliest allowed day is shown.
    if (year2 != year || month2 != month || dayOfMonth2 != dayOfMonth) {
        // A step of -1 moves back one day. The scroller is passed so the list can be moved after
        // the change.
        IconButton(
            DayClick(scroller, viewModel, adManager, -1),
            modifier.size(iconSize).label(R.string.previous_day),
            content = ComposableIcons.PreviousIconLambda
        )
    }

    // Tapping the date text opens the picker with the same handler as the calendar icon.
    val dateClick = modifier.clickable(onClick = CalendarClick(viewModel, adManager, pickerVisible))
    val shownDate = viewModel.date
    // Built as day, month name and year separated by spaces, in that fixed order.
    val dateText = shownDate.day() + " " + shownDate.monthName() + " " + shownDate.getCurrentYear()
    val titleStyle = MaterialTheme.typography.titleLarge
    Text(dateText, dateClick, style = titleStyle)

    val maxDate = shownDate.maxDate()
    val year3 = maxDate.get(Calendar.YEAR)
    val month3 = maxDate.get(Calendar.MONTH)
    val dayOfMonth3 = maxDate.get(Calendar.DAY_OF_MONTH)
    val shownCalendar = shownDate.calendar
    val year4 = shownCalendar.get(Calendar.YEAR)
    val month4 = shownCalendar.get(Calendar.MONTH)
    val dayOfMonth4 = shownCalendar.get(Calendar.DAY_OF_MONTH)
    // The "next" button is hidden once the latest allowed day is shown.
    if (year4 != year3 || month4 != month3 || dayOfMonth4 != dayOfMonth3) {
        IconButton(
            DayClick(scroller, viewModel, adManager, 1),
            modifier.size(iconSize).label(R.string.next_day),
            content = ComposableIcons.NextIconLambda
        )
    }
    }

    IconButton(
        { nc.navigate("options") },
        modifier.size(iconSize).label(R.string.options_title),
        content = ComposableIcons.SettingsIconLambda
    )
    }

    // The selected tab comes from the view model, so the row follows tab changes made elsewhere.
    ScrollableTabRow(
        viewModel.selectedTab.intValue, containerColor = colors.surfaceContainerLow, divider = ComposableIcons.DividerLambda,
        tabs = { TabList(scroller, viewModel, adManager)() }
    )
    }

    val shownDate = viewModel.date
    val minCalendar = shownDate.minDate()
    val maxCalendar = shownDate.maxDate()
    val shownCalendar = shownDate.calendar
    // The handler gets the view model and the scroller, so a picked date can update the day and
    // the list together.
    val onDateSelected = DateSelectionHandler(viewModel, scroller)
    val pickerShown = pickerVisible.value
    val onDismiss = remember { { visible: Boolean -> pickerVisible.value = visible } }

    // Always composed; pickerShown decides whether it is visible, and min and max limit the days
    // that can be picked.
    CommonDialogs.CalendarDatePickerDialog(minCalendar, maxCalendar, shownCalendar, onDateSelected, pickerShown, onDismiss)
}

/**
 * Shows a section's events as a grid of compact cards that shares gridState with the screen.
 */
@Composable
fun eventGrid(
    category: SingleSectionEvents,
    adManager: AdManager?,
    viewModel: MainViewModel,
    gridState: LazyGridState,
) {

    // Adaptive cells fit as many columns of at least 140dp as the width allows; at 360dp, 360/140
    // gives 2 columns about 180dp wide.
    LazyVerticalGrid(GridCells.Adaptive(140.dp), state = gridState) {
        items(category.contentList.size) {
            // Keying on the section name drops each card's remembered state, such as image
            // visibility and the year count, when another section reuses the same index.
            key(category.sectionName) { eventItem(category.contentList[it], viewModel, adManager, true) }
        }
    }
}

/**
 * Draws an event's thumbnail with its caption over it, or nothing at all.
 */
@Composable
fun eventImage(
    event: SingleSectionEvents.ContentBody,
    viewModel: MainViewModel,
    adManager: AdManager?,
    compact: Boolean,
) {
    val context = LocalContext.current
    val imageUrl = event.thumbnailUrl
    if (imageUrl != null) {
        val caption = event.imageTitle
        // Only images that have both a URL and a caption are shown, and captions containing that
        // word are skipped.
        if (caption != null && !caption.contains("Nazi")) {
            val loading = remember { mutableStateOf(false) }
            val visible = remember { mutableStateOf(true) }
            // A failed load sets this to false, which removes the whole box so no empty space is
            // left behind.
            if (visible.value) {
                val modifier = Modifier
                // Compact cards in the grid use 140dp images and list cards use 280dp.
                val boxModifier = modifier.height(if (compact) 140.dp else 280.dp)
                val center = Alignment.Center
                Box(boxModifier, center) {
                // The spinner is shown while loading and cleared on success. On an error the box
                // is removed, so the flag does not matter.
                if (loading.value) {
                    CircularProgressIndicator(modifier.size(50.dp).padding(3.dp), strokeWidth = 2.dp)
                }
                val imageModifier = Modifier.fillMaxSize().padding(horizontal = 2.dp, vertical = 3.dp)
                    .clip(RoundedCornerShape(10.dp)).clickable(onClick = ImageClick(event, viewModel, adManager))
                // crossfade(100) fades the image in over 100 ms.
                val request = ImageRequest.Builder(context).data(imageUrl).crossfade(100).build()
                val crop = ContentScale.Crop
                AsyncImage(
                    request, null, imageModifier,
                    onLoading = { loading.value = true }, onSuccess = { loading.value = false },
                    onError = { visible.value = false }, alignment = center, contentScale = crop
                )
                val captionModifier = Modifier.align(Alignment.BottomStart)
                val captionPadding = 5.dp
                CaptionText(
                    caption,
                    captionModifier.padding(start = captionPadding, bottom = captionPadding)
                )
                }
            }
        }
    }
}

/**
 * Draws one event card: image, HTML text, a years-ago label and a share button.
 */
@Composable
fun eventItem(
    content: SingleSectionEvents.ContentBody,
    viewModel: MainViewModel,
    adManager: AdManager?,
    compact: Boolean = false,
) {

    val isCompact = compact
    val context = LocalContext.current
    // Null until EventCountEffect fills it in, so the label starts empty.
    val count = remember { mutableStateOf<Int?>(null) }

    val centerHorizontally = Alignment.CenterHorizontally
    val modifier = Modifier
    val small = 3.dp
    val medium = 5.dp
    val padded = modifier.padding(horizontal = small, vertical = medium)
    val currentColors = MaterialTheme.colorScheme
    val background = padded.background(currentColors.surfaceContainerLowest, MaterialTheme.shapes.medium)
    Column(background, Arrangement.Top, centerHorizontally) {
    eventImage(content, viewModel, adManager, isCompact)
    val textModifier = modifier.padding(small).fillMaxWidth()
    val spanStyle = SpanStyle(currentColors.secondary)
    val typography = MaterialTheme.typography
    val bodyStyle = typography.bodyLarge
    // The view model's expanded-text flag is passed on as the switch for the URL dialog.
    val isCommentExpanded = viewModel.expandedText.value as Boolean
    val adFree = viewModel.isAdFree()
    val textAlign = TextAlign.Justify
    HtmlText(
        textModifier, content.contentText, null, spanStyle, textAlign = textAlign,
        style = bodyStyle, urlDialogEnabled = isCommentExpanded, adsFree = adFree, adManager = adManager
    )
    val rowModifier = modifier.fillMaxWidth().padding(start = small, top = medium, end = small)
    Row(rowModifier, Arrangement.SpaceBetween, Alignment.Bottom) {
    // The plural form is chosen from the count, and the count is also the format argument; with 5
    // the "5" form is used and 5 is inserted into it.
    val quantityString = if (count.value != null) {
        val quantity = count.value!!
        val formatArgs = arrayOf<Any>(count.value!!)
        context.resources.getQuantityString(R.plurals.years_ago, quantity, *formatArgs)
    } else {
        ""
    }

    Text(quantityString, fontStyle = FontStyle.Italic, style = typography.bodySmall)
    IconButton(
        ShareClickAction(viewModel, adManager, content, context),
        modifier.size(27.dp).label(R.string.share),
        content = ComposableIcons.ShareIconLambda
    )
    }
    }

    // Runs once per card composition; because of the section key in the list and grid, that means
    // once per event shown in a section.
    LaunchedEffect(Unit) { EventCountEffect(viewModel, content, count) }
}

/**
 * Shows a section's events as a full-width list sharing listState with the screen, so the header
 * scroller and the overlay track it.
 */
@Composable
fun refreshableList(
    category: SingleSectionEvents,
    adManager: AdManager?,
    viewModel: MainViewModel,
    listState: LazyListState,
) {

    LazyColumn(state = listState) {
        items(category.contentList.size) {
            // eventItem is called without compact, so list cards get 280dp images.
            key(category.sectionName) { eventItem(category.contentList[it], viewModel, adManager) }
        }
    }
}

/*
 * Holds the app's Compose dialogs, each of which draws nothing unless its visible flag is true;
 * the caller owns that flag, and most of these dialogs ask it to change through a callback. The
 * ads-free dialog hands its button to AdsFreeDismissAction, and the load-error dialog keeps a
 * retry counter whose changes restart its text effect. The URL, date picker and offline dialogs
 * build their content from separate invocable classes, each constructed and invoked inline.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.common.DateSelectionHandler
import app.viewmodel.OptionsScreenViewModel as OptionsViewModel
import java.util.Calendar
import pl.bravenor.wikianniversaries.R

/**
 * The opt-in covers the experimental Material3 date picker APIs used below.
 */
@OptIn(ExperimentalMaterial3Api::class)
object CommonDialogs {
    @Composable
    fun AdsFreePurchaseInfoDialog(
        visible: Boolean,
        owner: OptionsViewModel,
        onDismiss: (Boolean) -> Unit,
    ) {
        val context = LocalContext.current

        if (visible) {
            // Keyed on onDismiss, so the same wrapper is reused across recompositions until the
            // caller passes a different callback; outside taps and back presses report false, just
            // as the button does.
            val dismissCallback = remember(onDismiss) { { onDismiss(false) } }

            AlertDialog(
                dismissCallback,
                {
                            val modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
                            // A new AdsFreeDismissAction is built on each recomposition and
                            // captures the current onDismiss, owner and context.
                            Button(
                                AdsFreeDismissAction(onDismiss, owner, context),
                                modifier,
                            ) { Text(stringResource(R.string.ads_free_button), style = MaterialTheme.typography.titleSmall) }
                },
                title = { Text(stringResource(R.string.ads_free_title), Modifier.fillMaxWidth(), textAlign = TextAlign.Center, style = MaterialTheme.typography.titleLarge) },
                text = { Text(stringResource(R.string.ads_free_text), textAlign = TextAlign.Justify, style = MaterialTheme.typography.bodyLarge) },
            )
        }
    }

    @Composable
    fun LoadErrorDialog(
        visible: Boolean,
        dialogState: LoadErrorResult,
    ) {
        if (visible) {
            // Remembered without keys: the counter, shown text and retry flag survive
            // recomposition while visible stays true, and they start over at 0, firstText and
            // false once the dialog leaves and re-enters composition.
            val attempts = remember { mutableIntStateOf(0) }

            val firstText = stringResource(R.string.load_text_1)
            val secondText = stringResource(R.string.load_text_2)
            val thirdText = stringResource(R.string.load_text_3)
            val fourthText = stringResource(R.string.load_text_4)

            // firstText is used only as the starting value; in this method the state is passed
            // only to InfoTextEffect, so that is the only place here where it can change.
            val shownText = remember { mutableStateOf(firstText) }
            // Starts false; the retry button shows only after this becomes true.
            val retryVisible = remember { mutableStateOf(false) }

            val properties = DialogProperties(false, false)
            // Passing NoOpAction makes outside taps and back presses leave the dialog open. The text
            // and the retry button stand here (the raw InfoContent.kt stays out of the build).
            Dialog(NoOpAction, properties) {
                Column(Modifier.background(MaterialTheme.colorScheme.tertiaryContainer, RoundedCornerShape(8.dp)).padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(shownText.value, textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium)
                    // A click goes through DismissAndCountAction, which hides the button, raises
                    // attempts by one and calls dialogState(true).
                    if (retryVisible.value) Button(DismissAndCountAction(dialogState, retryVisible, attempts)) { Text(stringResource(R.string.load_retry)) }
                }
            }

            // Reading the counter here makes it the effect's key. For example, after the first
            // retry attempts goes from 0 to 1, so the running InfoTextEffect coroutine is
            // cancelled and a new one starts with the same texts and states.
            val localAttempts = attempts.intValue

            LaunchedEffect(localAttempts) { InfoTextEffect(firstText, secondText, thirdText, fourthText, shownText, retryVisible) }
        }
    }

    @Composable
    fun UrlVisibilityDialog(
        url: String,
        visible: Boolean,
        followLinks: Boolean,
        onVisibilityChange: (Boolean) -> Unit,
    ) {
        if (visible) {
                val loading = remember { mutableStateOf(true) }
            // The handler is rebuilt on every recomposition, but loading is remembered, so the
            // state it receives carries over between them.
            val urlHandler = UrlViewHandler(loading, followLinks)

            // Outside taps and back presses only report false; the content lambda constructs
            // UrlDialogContent and invokes it at once inside the dialog.
            Dialog({ onVisibilityChange(false) }, content = { UrlDialogContent(urlHandler, url, loading)() })
        }
    }

    @Composable
    fun CalendarDatePickerDialog(
        minDate: Calendar,
        maxDate: Calendar,
        current: Calendar,
        onDateSelected: DateSelectionHandler?,
        visible: Boolean,
        onVisibilityChanged: (Boolean) -> Unit,
    ) {
        if (visible) {
            val initialDate = current.timeInMillis
            val selectableDates = CalendarSelectableDates(minDate, maxDate, current)
            // Both ends are the current year, so a current date in year Y gives the picker a year
            // range of Y alone.
            val yearRange = IntRange(current.get(Calendar.YEAR), current.get(Calendar.YEAR))
            val initialMillis: Long? = initialDate
            // The same millis serve as both the selected date and the displayed month, so the
            // picker opens on current with it preselected. The state is remembered, so these
            // values apply only when the dialog first enters composition.
            val pickerState = rememberDatePickerState(initialMillis, initialMillis, yearRange, selectableDates = selectableDates)

            // Dismiss requests only report false; the confirm and dismiss buttons and the body
            // each come from their own class, invoked in place.
            DatePickerDialog(
                { onVisibilityChanged(false) },
                { DatePickerConfirmButton(pickerState, onDateSelected, onVisibilityChanged)() },
                dismissButton = { DatePickerDismissButton(onVisibilityChanged)() },
                content = { DatePickerDialogLambda(pickerState)() }
            )
        }
    }

    @Composable
    fun OfflineDialog(
        visible: Boolean,
        dialogState: OfflineChoice,
    ) {
            val context = LocalContext.current

            if (visible) {
                // The confirm slot is an empty lambda, so OfflineDialogContent, given dialogState
                // and the context, supplies everything below the title.
                AlertDialog(
                    EmptyLambda,
                    {},
                    title = { Text(stringResource(R.string.offline_title), Modifier.fillMaxWidth(), textAlign = TextAlign.Center, style = MaterialTheme.typography.titleLarge) },
                    text = { OfflineDialogContent(dialogState, context)() },
                )
            }
    }
}

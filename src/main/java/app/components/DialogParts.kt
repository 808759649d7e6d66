package app.components

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.common.DateSelectionHandler
import kotlinx.coroutines.delay

// The parts the dialogs of CommonDialogs hand on: the results of the error and offline dialogs,
// the rotating texts of the error dialog, the url dialog's page and the date picker's buttons.

/**
 * The error dialog's result: true asks for a retry.
 */
typealias LoadErrorResult = (Boolean) -> Unit

/**
 * The offline dialog's choice: 0 and 2 load again, 1 keeps the dialog open.
 */
typealias OfflineChoice = (Int) -> Unit

/**
 * The holder of a full-screen image's state: its close button and the back key.
 */
interface SectionState {
    /**
     * Called from the close button to leave the full-screen image.
     */
    fun toggleExpandState()

    /**
     * Called when the back key is pressed while the full-screen image is open.
     */
    fun toggleTrackerState()
}

/**
 * Shows the four texts one after another, then the retry button.
 */
suspend fun InfoTextEffect(
    first: String,
    second: String,
    third: String,
    fourth: String,
    text: MutableState<String>,
    buttonVisible: MutableState<Boolean>
) {
    // Each text stays for 2000 ms, so the button appears after 8000 ms. If the coroutine is
    // cancelled during a delay, buttonVisible stays false.
    for (next in listOf(first, second, third, fourth)) {
        text.value = next
        delay(2000)
    }
    buttonVisible.value = true
}

/**
 * The url dialog's page: loading stays true until the page is shown. Links inside the page are
 * followed only where the caller enables it.
 */
class UrlViewHandler(
    private val loading: MutableState<Boolean>,
    private val followLinks: Boolean
) : WebViewClient() {
    /**
     * The loading indicator is cleared only through this callback. A page that never finishes
     * keeps it visible.
     */
    override fun onPageFinished(view: WebView, url: String?) {
        loading.value = false
    }

    /**
     * Returning true stops the WebView from loading the link, so with followLinks false taps
     * inside the page go nowhere.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        return !followLinks
    }
}

/**
 * The tapped url and its page, with a progress indicator while it loads.
 */
class UrlDialogContent(
    private val handler: UrlViewHandler,
    private val url: String,
    private val loading: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Surface(shape = MaterialTheme.shapes.medium) {
            Column(Modifier.padding(8.dp)) {
                Text(url, style = MaterialTheme.typography.bodySmall)
                Box(contentAlignment = Alignment.Center) {
                    // The factory runs once when the view is created, so loadUrl is called with
                    // the url of that first composition.
                    AndroidView(
                        factory = { context ->
                            WebView(context).also {
                                it.webViewClient = handler
                                it.loadUrl(url)
                            }
                        },
                        modifier = Modifier.fillMaxWidth()
                    )
                    // Drawn after the page inside the centred Box, so the indicator sits above it
                    // until loading turns false.
                    if (loading.value) {
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }
}

/**
 * The date picker's OK button: hands the chosen day on and closes the picker.
 */
@OptIn(ExperimentalMaterial3Api::class)
class DatePickerConfirmButton(
    private val state: DatePickerState,
    private val onDateSelected: DateSelectionHandler?,
    private val onVisibilityChanged: (Boolean) -> Unit
) : @Composable () -> Unit {
    /**
     * A null selection or a null handler skips the hand-on, but the picker still closes.
     */
    @Composable
    override fun invoke() {
        Button(
            onClick = {
                state.selectedDateMillis?.let { onDateSelected?.invoke(it) }
                onVisibilityChanged(false)
            }
        ) {
            Text("OK")
        }
    }
}

/**
 * The date picker's Cancel button: closes the picker.
 */
class ToggleCallback(private val onToggle: (Boolean) -> Unit) : () -> Unit {
    /**
     * Always passes false, so this callback can only close the picker, never open it.
     */
    override fun invoke() {
        onToggle(false)
    }
}

package app.ads2

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import pl.bravenor.wikianniversaries.ui.screens.viewmodels.EventsScreenViewModel as MainViewModel

/**
 * Content of the ad banner's BoxWithConstraints: the placeholder while no ad is loaded, and the
 * banner view as wide as the box.
 */
@Composable
fun BoxWithConstraintsScope.WebViewBoxContent(webState: MainViewModel) {
    // Remembered once per slot: the state is built only on first composition and reused after.
    val webViewState = remember { mutableStateOf(false) }
    // The listener wraps webViewState, so it is remembered after it and must keep the same order.
    val adEventListener = remember { AdLoadListener(webViewState) }
    // The width is truncated to whole dp; 12.7 becomes 12, so sub-dp changes do not rebuild the
    // factory.
    val paddingPx = maxWidth.value.toInt()
    AdBackground { !webViewState.value }
    // Unlike the other remembered values, the factory is rebuilt whenever paddingPx changes, not
    // only on first composition.
    val creator = remember(paddingPx) { AdViewFactory(paddingPx, adEventListener) }
    // The factory creates the view; AdViewLoader updates it on each recomposition from webState.
    AndroidView(factory = creator, modifier = Modifier, update = AdViewLoader(webState))
}

/*
 * Builds the content of an animated-visibility block as a column of two circular floating buttons,
 * each 40 dp. The first sets the shared menuOpen state to true, so whatever reads that state can
 * show its menu. The second uses a FloatingButtonClickAction, built from the view model and list
 * state, so a click scrolls the list back to item 0. Both icons come from ComposableIcons.
 */
package app.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.bravenor.wikianniversaries.ui.screens.viewmodels.EventsScreenViewModel as MainViewModel

internal fun animatedVisibilityContent(
    menuOpen: MutableState<Boolean>,
    viewModel: MainViewModel,
    listState: LazyListState
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column {
        FloatingActionButton(
            onClick = { menuOpen.value = true },
            modifier = Modifier.size(40.dp),
            shape = CircleShape,
            content = ComposableIcons.AddIconLambda
        )
        FloatingActionButton(
            onClick = FloatingButtonClickAction(
                viewModel = viewModel,
                listState = listState
            ),
            modifier = Modifier.size(40.dp),
            shape = CircleShape,
            content = ComposableIcons.CloseIconLambda
        )
    }
}

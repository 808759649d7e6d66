/*
 * Draws a panel in the theme's secondary container color with the same string resource placed five
 * times: at each corner and in the center. The panel appears only when the caller's predicate
 * returns true. AdBannerBox does nothing but put WebViewBoxContent inside a BoxWithConstraints and
 * pass the events screen view model through to it.
 */
package app.components

import pl.bravenor.wikianniversaries.ui.screens.viewmodels.EventsScreenViewModel as MainViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource

@Composable
public fun AdBackground(
    showAdBackground: () -> Boolean
): Unit {
    // The predicate is called during composition, so any Compose state it reads makes this scope
    // recompose when that state changes. When it returns false, nothing is emitted.
    if (showAdBackground()) {
        // The box has no size modifier, so it is only as large as its widest and tallest label.
        // The colored background covers just that area.
        Box(
            modifier = Modifier.background(MaterialTheme.colorScheme.secondaryContainer, RectangleShape)
        ) {
            val label = stringResource(id = 2131886111)
            Text(
                text = label,
                modifier = Modifier.align(Alignment.TopEnd),
                style = MaterialTheme.typography.labelSmall
            )
            val secondLabel = stringResource(id = 2131886111)
            Text(
                text = secondLabel,
                modifier = Modifier.align(Alignment.TopStart),
                style = MaterialTheme.typography.labelSmall
            )
            val thirdLabel = stringResource(id = 2131886111)
            Text(
                text = thirdLabel,
                modifier = Modifier.align(Alignment.BottomStart),
                style = MaterialTheme.typography.labelSmall
            )
            val fourthLabel = stringResource(id = 2131886111)
            Text(
                text = fourthLabel,
                modifier = Modifier.align(Alignment.BottomEnd),
                style = MaterialTheme.typography.labelSmall
            )
            val fifthLabel = stringResource(id = 2131886111)
            Text(
                text = fifthLabel,
                modifier = Modifier.align(Alignment.Center),
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

@Composable
public fun AdBannerBox(
    host: MainViewModel
): Unit {
    BoxWithConstraints {
        WebViewBoxContent(host)
    }
}

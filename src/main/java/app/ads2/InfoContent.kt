package app.ads2

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableIntState as l0_2
import androidx.compose.runtime.MutableState as o0_2

/**
 * Dialog content: a progress indicator, the current text and, while [visibleState] is set, a button.
 */
class InfoContent(
    @JvmField val dialogState: PurchaseDialogState,
    @JvmField val textState: o0_2<String>,
    @JvmField val visibleState: o0_2<Boolean>,
    @JvmField val countState: l0_2
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            val horizontalAlignment = Alignment.CenterHorizontally
            val modifier = Modifier
            val animated = modifier.animateContentSize()
            val colorSchemeLocal = MaterialTheme.colorScheme
            // The background is rounded at 8 and coloured from the scheme; the column sizes with
            // animation.
            val background = animated.background(
                colorSchemeLocal.tertiaryContainer,
                RoundedCornerShape(8.dp)
            )
            // Children are stacked top to bottom and centred horizontally.
            Column(background, Arrangement.Top, horizontalAlignment) {
            val indicatorColor = colorSchemeLocal.onTertiaryContainer
            // An 80-unit indicator padded by 3 with a stroke of 2.
            CircularProgressIndicator(
                modifier.size(80.dp).padding(3.dp),
                indicatorColor,
                2.dp
            )

            // Reading the state here recomposes the column whenever the text changes.
            val text = textState.value
            val textColor = colorSchemeLocal.onTertiaryContainer
            val textStyle = MaterialTheme.typography.titleMedium
            // Text is limited to 200 wide, padded by 4 and centred.
            Text(
                text,
                modifier.padding(4.dp).width(200.dp).wrapContentHeight(),
                textColor,
                textAlign = TextAlign.Center,
                style = textStyle
            )

            val visible = visibleState
            // The button appears only after the effect sets this state to true.
            if (visible.value) {
                val buttonModifier = modifier.wrapContentSize()
                val state = dialogState
                // The action is recreated when dialogState changes, so the button never uses an
                // old state.
                val onClick = remember(state) { DismissAndCountAction(state, visible, countState) }
                Button(
                    onClick,
                    buttonModifier
                ) {
                    Text(stringResource(2131886253))
                }
            }
            }
    }
}

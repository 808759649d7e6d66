package app.ads2

import J0.o_2
import N.J_2
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

class ScreenContent(
    private val viewModel: ScreenViewModel,
    private val context: Context
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        Column {

            // Body text is justified so it fills the full column width.
            Text(
                text = stringResource(2131886351),
                textAlign = TextAlign.Justify,
                style = MaterialTheme.typography.bodyLarge
            )

            Button(
                onClick = o_2(4, context, viewModel),
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                content = ComposableSingletons.primaryButtonLabel
            )

            // Kept across recompositions and rebuilt only when viewModel changes.
            val onSecondaryClick = remember(viewModel) { J_2(viewModel, 2) }

            Button(
                onClick = onSecondaryClick,
                modifier = Modifier.fillMaxWidth(),
                content = ComposableSingletons.secondaryButtonLabel
            )

            // Closes the hosting activity
            @Suppress("UNCHECKED_CAST")
            Button(
                onClick = ActivityFinisher(context, 0) as () -> Unit,
                modifier = Modifier.fillMaxWidth(),
                content = ComposableSingletons.exitButtonLabel
            )
        }
    }
}

/*
 * Lays out the offline dialog: its explanation, then three full-width buttons. They open the
 * system's network settings, ask for a reload, or close the activity. The first two report to the
 * caller through onChoice with 1 and 2, and the exit button reports nothing.
 */
package app.components

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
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
import pl.bravenor.wikianniversaries.R

/**
 * context must be an Activity, because the exit button casts it to finish it.
 */
class OfflineDialogContent(
    private val onChoice: OfflineChoice,
    private val context: Context
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // The first button alone gets top padding, which is what separates the buttons from the
        // text above.
        Column {

            Text(
                text = stringResource(R.string.offline_text),
                textAlign = TextAlign.Justify,
                style = MaterialTheme.typography.bodyLarge
            )

            Button(
                // The system's network settings; choice 1 keeps the dialog open for the retry.
                onClick = { context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS)); onChoice(1) },
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            ) {
                Text(stringResource(R.string.offline_settings), style = MaterialTheme.typography.titleSmall)
            }

            // Kept across recompositions and rebuilt only when onChoice changes.
            val onSecondaryClick = remember(onChoice) { { onChoice(2) } }

            // Choice 2 asks the caller to load again, while the dialog's text and the other
            // buttons stay as they are.
            Button(
                onClick = onSecondaryClick,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.offline_retry), style = MaterialTheme.typography.titleSmall)
            }

            // Closes the hosting activity
            @Suppress("UNCHECKED_CAST")
            Button(
                onClick = { (context as Activity).finish() },
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Finishing the activity ends the screen without telling the caller, so no choice
                // is reported for this button.
                Text(stringResource(R.string.offline_exit), style = MaterialTheme.typography.titleSmall)
            }
        }
    }
}

/*
 * Lays out the options card body: a title, a time picker bound to the caller's state, and a
 * right-aligned row with cancel and OK buttons. Cancel calls the caller's callback directly. OK
 * goes through ReminderSaveAction, which reads the picker state and hands its values to onSave.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.bravenor.wikianniversaries.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OptionsColumnContent(
    timeState: TimePickerState,
    onCancel: () -> Unit,
    onSave: (Int, Int, Boolean) -> Unit
) {
    Column(
        modifier = Modifier.padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.options_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp),
            style = MaterialTheme.typography.labelMedium
        )
        // The picker writes the user's choices into timeState, and the OK button reads that same
        // state later.
        TimePicker(state = timeState)
        Row(modifier = Modifier
            .height(40.dp)
            .fillMaxWidth()) {
            // The weighted spacer takes all leftover width, which pushes both buttons to the end
            // of the row.
            Spacer(modifier = Modifier.weight(1f))
            TextButton(onClick = onCancel) {
                Text(stringResource(android.R.string.cancel))
            }
            // The state is read inside the click lambda, so onSave gets whatever hour and minute
            // are set at the moment OK is pressed.
            TextButton(onClick = { ReminderSaveAction(onSave, timeState) }) {
                Text(stringResource(android.R.string.ok))
            }
        }
    }
}

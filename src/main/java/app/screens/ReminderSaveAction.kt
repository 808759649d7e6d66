/*
 * Reads the picker's current hour, minute and 24-hour flag and passes them to onSave in that
 * order.
 */
package app.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState

@OptIn(ExperimentalMaterial3Api::class)
fun ReminderSaveAction(
    onSave: (Int, Int, Boolean) -> Unit,
    state: TimePickerState
) {
    onSave(state.hour, state.minute, state.is24hour)
}

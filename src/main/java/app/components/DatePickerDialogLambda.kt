/*
 * Shows a Material3 DatePicker bound to a given DatePickerState, so the dialog and its caller
 * share the selection.
 */
package app.components

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
class DatePickerDialogLambda(
    private val dialogState: DatePickerState
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // Hiding the mode toggle keeps the picker in the display mode its state starts in.
        DatePicker(
            state = dialogState,
            showModeToggle = false
        )
    }
}

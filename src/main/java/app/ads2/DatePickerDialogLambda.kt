package app.ads2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composable

/**
 * Dialog body lambda that shows a DatePicker bound to the given state, with the mode toggle
 * hidden.
 */
class DatePickerDialogLambda(
    private val dialogState: DatePickerState
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {

        // showModeToggle is false, so only the calendar picker is offered and the text-input mode
        // is never shown.
        DatePicker(
            state = dialogState,
            showModeToggle = false
        )
    }
}

/*
 * The date picker's Cancel button: a tap closes the picker through ToggleCallback.
 */
package app.components

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class DatePickerDismissButton(
    private val onToggle: (Boolean) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // Remembered per onToggle, so recompositions reuse one callback.
        val onClick = remember(onToggle) { ToggleCallback(onToggle) }

        Button(
            onClick = onClick,
        ) {
            Text("Cancel")
        }
    }
}

/*
 * Builds trailing content showing the Material exposed dropdown arrow, pointing open or closed
 * from the state's current value and redrawn when it changes.
 */
package app.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
internal fun switchBodyContent(
    state: MutableState<Boolean>
): @Composable () -> Unit = {
    ExposedDropdownMenuDefaults.TrailingIcon(
        expanded = state.value
    )
}

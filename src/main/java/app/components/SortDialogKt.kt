/*
 * Shows a dialog for choosing how content is sorted, with two radio options stored as 0 and 1
 * under the sortContentBy preference. The choice stays in local state until the confirm button
 * runs SaveSortAction. That action writes the preference, calls host.onSortChanged(false) and
 * closes the dialog through onDismiss(false). Every other way out closes the dialog without
 * saving.
 */
package app.components

import app.main.MainViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
public fun SortContentDialog(
    host: MainViewModel,
    show: Boolean,
    onDismiss: (Boolean) -> Unit
): Unit {
    // Starts from the stored sort order; only saved when the confirm button is pressed
    val selected = remember {
        // The state lives as long as this composable stays composed, not per opening, so
        // preferences are read only on first composition. A missing key gives 0.
        mutableIntStateOf(host.settings.preferences.getInt("sortContentBy", 0))
    }
    // These strings are resolved on every composition, whether or not the dialog is shown.
    val title = stringResource(id = 2131886238)
    val optionByTitle = stringResource(id = 2131886239)
    val optionByIndex = stringResource(id = 2131886240)
    val confirmText = stringResource(id = 2131886237)
    val dismissText = stringResource(id = 2131886236)
    if (show) {
        // Back presses and taps outside go through onDismissRequest, which closes the dialog
        // without saving, just like the dismiss button.
        AlertDialog(
            onDismissRequest = {
                onDismiss(false)
            },
            confirmButton = {
                TextButton(
                    onClick = SaveSortAction(host = host, onDismiss = onDismiss, selected = selected)
                ) { Text(confirmText) }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        onDismiss(false)
                    }
                ) { Text(dismissText) }
            },
            title = { Text(title) },
            text = {
                Column {
                    // Clicks here change only the local state, so the radio updates at once but
                    // nothing is stored until confirm.
                    showSortOption(
                        label = optionByTitle,
                        selected = selected.intValue == 0,
                        onClick = {
                            selected.intValue = 0
                        }
                    )
                    showSortOption(
                        label = optionByIndex,
                        selected = selected.intValue == 1,
                        onClick = {
                            selected.intValue = 1
                        }
                    )
                }
            }
        )
    }
}

/**
 * Only the radio button reacts to clicks. The label sits 8dp to its right, centered vertically,
 * and is not clickable.
 */
@Composable
public fun showSortOption(
    label: String,
    selected: Boolean,
    onClick: () -> Unit
): Unit {
    Row {
        RadioButton(
            selected = selected,
            onClick = onClick
        )
        Text(
            text = label,
            modifier = Modifier.padding(start = 8.dp).align(Alignment.CenterVertically)
        )
    }
}

/*
 * Draws a labelled switch row for dark mode and writes each toggle straight to the app's
 * preferences.
 */
package app.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.prefs.PreferencesHandler

/**
 * The dark mode option: its label and a switch. The choice is stored under "darkModeOn", which
 * the app's theme follows.
 */
@Composable
fun ThemeText(textId: Int, style: TextStyle, isDarkMode: Boolean) {
    val preferences = PreferencesHandler(LocalContext.current).sharedPreferences
    // remember has no key, so it keeps the first isDarkMode: a later change to the argument does
    // not move the switch, and only taps do.
    val checked = remember { mutableStateOf(isDarkMode) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 gives the label the row's remaining width, which pushes the switch to the end.
        Text(
            text = stringResource(textId),
            modifier = Modifier.weight(1f),
            style = style
        )
        // The local state changes first, so the switch moves at once, and apply writes the
        // preference without blocking the tap.
        Switch(
            checked = checked.value,
            onCheckedChange = {
                checked.value = it
                preferences.edit().putBoolean("darkModeOn", it).apply()
            },
            modifier = Modifier.padding(horizontal = 10.dp)
        )
    }
}

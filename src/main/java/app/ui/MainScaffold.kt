package app.ui

import android.content.SharedPreferences
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.prefs.PreferencesHandler

/**
 * The app's frame: the theme, dark unless "darkModeOn" (on by default) is turned off in the
 * options, and a surface holding the screens. Where ads show (showAd), the events screen places
 * its own banner.
 */
@Composable
fun MainScaffold(showAd: Boolean, content: @Composable () -> Unit) {
    val preferences = PreferencesHandler(LocalContext.current).preferences
    // Both reads default to true, so the dark theme applies until the option is stored as false.
    var darkModeOn by remember { mutableStateOf(preferences.getBoolean("darkModeOn", true)) }
    // The theme follows the option as soon as it is stored.
    DisposableEffect(preferences) {
        // Kept in a local val and unregistered on dispose; SharedPreferences holds its listeners
        // only weakly, so a listener that nothing else references could be collected.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
            if (key == "darkModeOn") darkModeOn = prefs.getBoolean(key, true)
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        onDispose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
    MaterialTheme(colorScheme = if (darkModeOn) darkColorScheme() else lightColorScheme()) {
        Surface(modifier = Modifier.fillMaxSize(), content = content)
    }
}

/*
 * Wraps a fixed title as composable content, so a tab can take it as its text slot.
 */
package app.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Renders a tab's title text.
 */
class TabTitle(private val title: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            Text(
                text = title,
                style = MaterialTheme.typography.labelLarge
            )
    }
}

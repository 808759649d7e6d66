/*
 * Wraps a plain string into composable content that shows it as Text.
 */
package app.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal fun textContentLambda(
    text: String
): @Composable () -> Unit = {
    Text(text)
}

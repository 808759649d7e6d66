/*
 * Adjusts navigation options to pop back to the "options" destination, removing it as well.
 */
package app.screens

import androidx.navigation.NavOptionsBuilder

fun NavigateWithOptions(navGraph: NavOptionsBuilder) {
    navGraph.popUpTo("options") { inclusive = true }
}

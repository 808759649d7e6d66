/*
 * Supplies a new Boolean state, false at start, for the permission-request flag.
 */
package app.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val DialogShownState : () -> MutableState<Boolean> = { mutableStateOf(false)}

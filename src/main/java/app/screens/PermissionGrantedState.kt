/*
 * Supplies a new Boolean state, false at start, for the granted flag.
 */
package app.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val PermissionGrantedState : () -> MutableState<Boolean> = { mutableStateOf(false)}

/*
 * A no-argument action that sets the given boolean state to false, whatever it held.
 */
package app.screens

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class ResetBooleanAction(
    private val state: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        state.value = false
    }
}

package app.screens

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

// The passed value is ignored; the state is simply flipped
internal class ToggleBooleanCallback(
    private val state: MutableState<Boolean>
) : Lambda<Unit>(1), (Boolean) -> Unit {

    /**
     * Two calls with the same argument restore the original value.
     */
    override fun invoke(p: Boolean) {
        state.value = !state.value
    }
}

/*
 * Kind 0 writes p into a boolean state and returns Unit. Kind 1 returns true when p is absent from
 * source's c(). Every other kind builds a new state from a snapshot state by passing its value
 * through source's b.
 */
package app.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotMutableState
import kotlin.jvm.internal.Lambda

// One class serving several single-argument callbacks, chosen by kind
internal class SaverLambda(
    private val source: Any,
    private val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            (source as MutableState<Boolean>).value = p as Boolean
            Unit
        }
        1 -> !((source as e2.t_2).c().contains((p as String)))
        else -> {
            val state = (p as MutableState<*>)
            // A state not backed by the snapshot system fails here with IllegalArgumentException,
            // since its policy is reused for the new state; a null value stays null without
            // calling b.
            require(state is SnapshotMutableState<*>)
            mutableStateOf(
                if (state.value != null)
                    ((source as I0.Y_2).b as (Any) -> Any?)(state.value!!)
                else
                    null,
                state.policy as SnapshotMutationPolicy<Any?>
            )
        }
    }
}

/*
 * Applies each transform-gesture step to shared scale and offset state, so readers of that state
 * follow the gesture.
 */
package app.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class ZoomTransformHandler(
    private val scaleState: MutableFloatState,
    private val offsetState: MutableState<Offset>
) : Function4<Offset, Offset, Float, Float, Unit> {

    override fun invoke(centroid: Offset, pan: Offset, zoom: Float, rotation: Float) {

        // Zoom is a factor on the current scale: scale 2 with zoom 1.5 gives 3.
        scaleState.floatValue = scaleState.floatValue * zoom

        // Pan adds up: offset (10, 0) plus pan (5, -3) gives (15, -3).
        offsetState.value += pan
    }
}

/*
 * Pointer-input block that listens for pinch and drag gestures. It hands each gesture step to a
 * ZoomTransformHandler that writes to the shared scale and offset states.
 */
package app.components

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

class ZoomGestureCoroutine(
    private val scaleState: MutableFloatState,
    private val offsetState: MutableState<Offset>
) : suspend PointerInputScope.() -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {

        // Suspends while gestures last; with panZoomLock false, pan, zoom and rotation can all be
        // reported in the same gesture.
        scope.detectTransformGestures(
            panZoomLock = false,
            onGesture = ZoomTransformHandler(scaleState, offsetState)
        )
    }
}

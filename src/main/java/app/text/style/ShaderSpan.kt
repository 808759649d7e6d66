/*
 * Applies a text size and a shader to spanned text, building the shader only once a usable size is
 * known.
 */
package app.text.style

import A4.O_2
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import q0.T_2

class ShaderSpan(
    val shaderSource: T_2,
    val textSize: Float
) : CharacterStyle(), UpdateAppearance {
    val sizeState = mutableStateOf(Size.Unspecified)
    /**
     * Recomputed when sizeState changes; stays null while the size is unspecified or has zero or
     * negative width or height, so updateDrawState clears paint.shader until then.
     */
    val shader by derivedStateOf {
        if (sizeState.value != Size.Unspecified && !sizeState.value.isEmpty()) {
            shaderSource.b()
        } else {
            null
        }
    }

    override fun updateDrawState(paint: TextPaint) {
        O_2.q(paint, textSize)
        paint.shader = shader
    }
}

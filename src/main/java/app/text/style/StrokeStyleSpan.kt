/*
 * Maps a Compose draw style onto the Android paint used for spanned text, switching glyphs between
 * filled and outlined.
 */
package app.text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class StrokeStyleSpan(val paintStyle: DrawStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        // A null paint leaves nothing to update, and a style that is neither Fill nor Stroke
        // leaves the paint unchanged.
        if (paint != null) {
            when (paintStyle) {
                // Fill only sets the style; stroke width, miter, join and cap keep whatever values
                // the paint already had.
                Fill -> paint.style = Paint.Style.FILL
                is Stroke -> {
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = paintStyle.width
                    paint.strokeMiter = paintStyle.miter
                    // Join and cap values outside the three known ones fall back to miter and
                    // butt.
                    paint.strokeJoin = when (paintStyle.join) {
                        StrokeJoin.Miter -> Paint.Join.MITER
                        StrokeJoin.Round -> Paint.Join.ROUND
                        StrokeJoin.Bevel -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                    paint.strokeCap = when (paintStyle.cap) {
                        StrokeCap.Butt -> Paint.Cap.BUTT
                        StrokeCap.Round -> Paint.Cap.ROUND
                        StrokeCap.Square -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                    // Any path effect already on the paint is cleared, so outlines are drawn
                    // without dashes or other effects.
                    paint.pathEffect = null
                }
            }
        }
    }
}

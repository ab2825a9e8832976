/*
 * Draws a shadow shaped like the given Shape behind the content. The outline is sized to the
 * content plus spread and painted in the chosen color. It gets an optional blur and is shifted by
 * the x and y offsets.
 */
package app.ui.effects

import android.graphics.BlurMaskFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.Dp

internal class ShadowDrawer(
    private val spread: Dp,
    private val shape: Shape,
    private val color: Color,
    private val blur: Dp,
    private val offsetX: Dp,
    private val offsetY: Dp
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // Spread is added once to each dimension and the outline is built from the origin, so
            // all of the growth lands on the right and bottom. For example, content of 100x50 px
            // with a 10 px spread gives a 110x60 outline anchored at the top-left.
            val shadowSize = size.copy(
                width = size.width + spread.toPx(),
                height = size.height + spread.toPx()
            )

            val layoutDirection = this.layoutDirection
            val outline = shape.createOutline(shadowSize, layoutDirection, this)
            val paint = Paint().apply { color = this@ShadowDrawer.color }

            // BlurMaskFilter needs a positive radius, so a zero blur keeps the shadow edges sharp.
            if (blur.toPx() > 0) {
                paint.asFrameworkPaint().maskFilter =
                    (BlurMaskFilter(blur.toPx(), BlurMaskFilter.Blur.NORMAL))
            }

            drawIntoCanvas {
                // Save and restore keep the translation from affecting anything drawn later on the
                // same canvas.
                it.save()
                it.translate(offsetX.toPx(), offsetY.toPx())
                it.drawOutline(outline, paint)
                it.restore()
            }
        }
    }
}

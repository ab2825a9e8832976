/*
 * Paints the shimmer gradient over the whole draw area as a circle or a rounded rectangle.
 * Progress and size are State and are read at draw time, so each animation frame only redraws.
 * drawContent is never called, so the wrapped content is not drawn under the shimmer.
 */
package app.ui.effects

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.IntSize
import app.theme.ColorTheme

internal class ShimmerDrawer(
    private val shape: ShimmerShape,
    private val colors: ColorTheme,
    private val progress: State<Float>,
    private val size: State<IntSize>
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        val shimmerColor = colors.illustrationsTier02Base
        val width = size.value.width.toFloat()
        val colorStops = listOf(shimmerColor, colors.overlayTier01, shimmerColor)
        val offset = progress.value
        // The gradient runs diagonally from (offset, 0) to (offset + width, width). For a width of
        // 200 and a progress of -100, it runs from (-100, 0) to (100, 200).
        val brush = Brush.linearGradient(colorStops, start = Offset(offset, 0f), end = Offset(offset + width, width))

        with(drawScope) {
            // Copying the property into a local val lets the compiler smart-cast it to RoundedRect
            // to read radius.
            when (val shape = shape) {
                ShimmerShape.Round -> drawCircle(brush = brush)
                is ShimmerShape.RoundedRect -> drawRoundRect(
                    brush = brush,
                    cornerRadius = CornerRadius(shape.radius.toPx())
                )
            }
        }
    }
}

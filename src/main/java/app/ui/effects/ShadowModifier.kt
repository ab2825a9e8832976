package app.ui.effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Modifier utility to draw a shadow behind the content.
 *
 * @param shape the shape of the shadow
 * @param color the color of the shadow.
 * @param blur the blur to apply on the shape.
 * @param offsetY the y offset to apply on the shape.
 * @param spread the spread to apply on the shape.
 */
fun Modifier.dropShadow(
    shape: Shape,
    color: Color,
    blur: Dp = 7.dp,
    offsetY: Dp = 4.dp,
    spread: Dp = 0.dp
) = this.drawBehind(ShadowDrawer(spread, shape, color, blur, 0.dp, offsetY))

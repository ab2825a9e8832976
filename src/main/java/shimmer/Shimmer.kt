/*
 * Gives Compose elements a loading placeholder: HMolShimmerShape picks the outline, and
 * shimmerSkeleton paints a light grey background in that outline whose alpha keeps moving between
 * 0.3 and 0.8.
 */
package shimmer

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** The outline a loading skeleton takes. */
sealed class HMolShimmerShape {
    /**
     * Each subtype supplies the Compose Shape that the grey background is drawn in.
     */
    abstract val shape: Shape

    object Circle : HMolShimmerShape() {
        override val shape: Shape = CircleShape
    }

    /**
     * The one corner radius applies to all four corners alike.
     */
    data class Rounded(val cornerRadius: Dp) : HMolShimmerShape() {
        override val shape: Shape = RoundedCornerShape(cornerRadius)
    }
}

/** Covers the element with a pulsing grey skeleton of the given [shape] while its content loads. */
fun Modifier.shimmerSkeleton(shape: HMolShimmerShape): Modifier = composed {
    // composed gives each modified element its own remembered transition, so separate skeletons do
    // not share animation state.
    val transition = rememberInfiniteTransition(label = "shimmer")
    // Each 800 ms tween runs one way and Reverse plays it back, so one fade in and out takes 1600
    // ms.
    val alpha = transition.animateFloat(
        initialValue = 0.3f,
        targetValue = 0.8f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 800), RepeatMode.Reverse),
        label = "shimmerAlpha"
    )
    // Reading alpha.value here makes the modifier redraw on every animation frame.
    background(Color.LightGray.copy(alpha = alpha.value), shape.shape)
}

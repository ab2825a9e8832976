/*
 * Turns an element into a shimmer placeholder. SizeTracker writes the measured size into state,
 * and an infinite transition sweeps progress between minus and plus twice that width.
 * ShimmerDrawer reads both values while drawing, and a clickable consumes taps on the shimmer.
 */
package app.ui.effects

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import theme.LocalColors

class ShimmerModifier(private val shape: ShimmerShape) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        val colors = LocalColors.current
        val size = remember { mutableStateOf(IntSize.Zero) }
        val transition = rememberInfiniteTransition(label = ShimmerInfiniteTransitionTag)
        // The bounds are read during composition. Before the first layout the width is 0, so the
        // animation stays at 0. For a 300 px width it sweeps from -600 to 600 every 1000 ms and
        // restarts each cycle.
        val progress = transition.animateFloat(
            initialValue = -2f * size.value.width,
            targetValue = 2f * size.value.width,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1000)
            ),
            label = ShimmerFloatAnimation
        )
        // Size is left out of the keys because it is the same remembered state object, and the
        // drawer reads its value live.
        val onDraw = remember(shape, colors, progress) {
            ShimmerDrawer(
                shape = shape,
                colors = colors,
                progress = progress,
                size = size
            )
        }
        // Consuming clicks on the shimmer animation
        val onClick = remember { ShimmerClickAction() }
        // Each layout pass updates the size state, which is read above during composition, so a
        // size change recomposes and retargets the animation.
        val onTrackSize = remember { SizeTracker(size) }
        return modifier.drawWithContent(onDraw).clickable(onClick = onClick).onGloballyPositioned(onTrackSize)
    }
}

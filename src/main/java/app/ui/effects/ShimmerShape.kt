/*
 * Lists the shapes the shimmer can take: Round fills the draw area with a circle, and RoundedRect
 * uses the given corner radius.
 */
package app.ui.effects

import androidx.compose.ui.unit.Dp

sealed class ShimmerShape {
    data object Round : ShimmerShape()
    data class RoundedRect(val radius: Dp) : ShimmerShape()
}

internal const val ShimmerInfiniteTransitionTag = "ShimmerInfiniteTransition"
internal const val ShimmerFloatAnimation = "ShimmerFloatAnimation"

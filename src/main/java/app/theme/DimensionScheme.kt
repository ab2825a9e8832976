package app.theme

import androidx.compose.ui.unit.Dp

data class DimensionScheme(
    val defaultShimmerRounding: Dp
) {
    /** The rounding of the design system's rounded skeletons: the shimmer's. */
    val cornerRadius: Dp get() = defaultShimmerRounding
}

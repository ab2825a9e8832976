package app.theme

import androidx.compose.ui.unit.Dp

data class DimensionScheme(
    val defaultShimmerRounding: Dp
)

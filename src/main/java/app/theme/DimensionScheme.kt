package app.theme

import W0.h_2

data class DimensionScheme(
    val defaultShimmerRounding: h_2
)

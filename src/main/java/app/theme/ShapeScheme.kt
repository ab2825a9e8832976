package app.theme

import m0.E0_2

data class ShapeScheme(
    val full: E0_2,
    val extraLarge: E0_2,
    val large: E0_2,
    val medium: E0_2,
    val small: E0_2,
    val extraSmall: E0_2
)

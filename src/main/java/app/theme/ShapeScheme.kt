/*
 * Holds six base shapes from full to extraSmall; the component getters reuse them, with buttons on
 * medium and both large buttons and cards on large.
 */
package app.theme

import androidx.compose.ui.graphics.Shape

data class ShapeScheme(
    val full: Shape,
    val extraLarge: Shape,
    val large: Shape,
    val medium: Shape,
    val small: Shape,
    val extraSmall: Shape
) {
    // The buttons' and cards' shapes
    val button: Shape get() = medium
    val buttonLarge: Shape get() = large
    val cardShape: Shape get() = large
}

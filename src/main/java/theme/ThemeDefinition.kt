/*
 * Bundles the design tokens, corner radii, spacing and text styles a theme needs; each defaults to
 * the shared FuelAmount values, so callers override only what differs.
 */
package theme

import app.util.pair.FuelAmountCornerRadii
import app.util.pair.FuelAmountSpacing
import app.util.pair.FuelAmountTextStyles
import app.theme.DesignTokens
import app.theme.DimensionScheme
import app.theme.ShapeScheme
import app.theme.TypographyScheme

data class ThemeDefinition(
    val themeScheme: DesignTokens = DesignTokens(),
    val shapes: ShapeScheme = FuelAmountCornerRadii.cornerRadii,
    val dimensions: DimensionScheme = FuelAmountSpacing.spacing,
    val typography: TypographyScheme = FuelAmountTextStyles.textStyles,
)

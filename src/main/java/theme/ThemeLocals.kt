/*
 * Declares static composition locals for theme tokens, colours, shapes, dimensions and typography,
 * each falling back to a default instance when nothing is provided. ThemeLocals re-exports three
 * of them and reads their current values. Because the locals are static, a change to a provided
 * value recomposes the whole provided subtree.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.ColorTheme
import app.theme.DesignTokens
import app.theme.DimensionScheme
import app.theme.ShapeScheme
import app.theme.TypographyScheme

val LocalThemeScheme =
    staticCompositionLocalOf<DesignTokens> {
        DefaultThemeScheme()
    }

val LocalColors =
    staticCompositionLocalOf<ColorTheme> {
        DefaultColorTheme()
    }

val LocalShapes =
    staticCompositionLocalOf<ShapeScheme> {
        DefaultShapes()
    }

val LocalDimensions =
    staticCompositionLocalOf<DimensionScheme> {
        DefaultDimensions()
    }

val LocalTypography =
    staticCompositionLocalOf<TypographyScheme> {
        DefaultTypography()
    }

/** The current theme's colours, typography and shapes, for the composables. */
object ThemeLocals {
    val LocalColors = theme.LocalColors
    val LocalTypography = theme.LocalTypography
    val LocalShapes = theme.LocalShapes

    /**
     * ReadOnlyComposable fits because the getter only reads a local, so callers skip creating a
     * composition group.
     */
    val colors: ColorTheme
        @Composable @ReadOnlyComposable get() = theme.LocalColors.current

    val typography: TypographyScheme
        @Composable @ReadOnlyComposable get() = theme.LocalTypography.current

    val shapes: ShapeScheme
        @Composable @ReadOnlyComposable get() = theme.LocalShapes.current
}

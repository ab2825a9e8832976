package theme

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

package theme

import app.theme.ColorTheme
import app.theme.DesignTokens
import app.theme.DimensionScheme
import app.theme.ShapeScheme
import app.theme.TypographyScheme
import designsystem.lightColorTheme

// What the theme locals hold when no ThemeProvider is above: the default ThemeDefinition's schemes.

fun DefaultThemeScheme(): DesignTokens = ThemeDefinition().themeScheme

fun DefaultColorTheme(): ColorTheme = lightColorTheme(DefaultThemeScheme())

fun DefaultShapes(): ShapeScheme = ThemeDefinition().shapes

fun DefaultDimensions(): DimensionScheme = ThemeDefinition().dimensions

fun DefaultTypography(): TypographyScheme = ThemeDefinition().typography

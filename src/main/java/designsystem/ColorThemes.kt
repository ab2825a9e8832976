package designsystem

import androidx.compose.ui.graphics.Color
import app.dashboard.actions.ThemeTokenMapper
import app.theme.ColorTheme
import app.theme.DesignTokens

/** The semantic colours of the light theme, made from the palette of [tokens] (ThemeTokenMapper names each one). */
@Suppress("UNCHECKED_CAST")
fun lightColorTheme(tokens: DesignTokens): ColorTheme =
    ColorTheme(ThemeTokenMapper(tokens, 1).invoke(tokens) as Map<String, Color>)

/** The design tokens carry one palette: the dark theme names the same semantic colours from it. */
fun darkColorTheme(tokens: DesignTokens): ColorTheme = lightColorTheme(tokens)

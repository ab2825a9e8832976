package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import designsystem.darkColorTheme
import designsystem.lightColorTheme

/**
 * This is a top level theme provider.
 * What it does: It provides locals for the components to update their
 * attributes.
 */
@Composable
fun ThemeProvider(
    theme: ThemeDefinition,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalThemeScheme provides theme.themeScheme,
        LocalColors provides if (isSystemInDarkTheme()) {
            darkColorTheme(theme.themeScheme)
        } else {
            lightColorTheme(theme.themeScheme)
        },
        LocalShapes provides theme.shapes,
        LocalDimensions provides theme.dimensions,
        LocalTypography provides theme.typography,
        content = {
            ProvideTextStyle(
                value = theme.typography.bodyMediumRegular,
                content = content,
            )
        },
    )
}

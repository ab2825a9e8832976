package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import app.theme.ColorTheme
import app.theme.DimensionScheme
import app.theme.ShapeScheme
import app.theme.TypographyScheme

/** The current theme (the one ThemeProvider provides) as the screens read it: AppTheme.colors.x, AppTheme.typography.y. */
object AppTheme {
    val colors: ColorTheme
        @Composable @ReadOnlyComposable get() = LocalColors.current

    val typography: TypographyScheme
        @Composable @ReadOnlyComposable get() = LocalTypography.current

    val shapes: ShapeScheme
        @Composable @ReadOnlyComposable get() = LocalShapes.current
}

/** The same theme under the brand's name. */
object MolTheme {
    val colors: ColorTheme
        @Composable @ReadOnlyComposable get() = LocalColors.current

    val typography: TypographyScheme
        @Composable @ReadOnlyComposable get() = LocalTypography.current

    val shapes: ShapeScheme
        @Composable @ReadOnlyComposable get() = LocalShapes.current

    val dimens: DimensionScheme
        @Composable @ReadOnlyComposable get() = LocalDimensions.current
}

typealias ThemeShapes = ShapeScheme

val LocalColorTheme = LocalColors

val LocalAppColors = LocalColors

/** The older composables' text styles (Material 2 names), taken from the current theme's typography. */
class AppTextStyles(val h6: TextStyle, val subtitle1: TextStyle, val body1: TextStyle, val body2: TextStyle)

object LocalAppTypography {
    val current: AppTextStyles
        @Composable @ReadOnlyComposable get() = LocalTypography.current.let {
            AppTextStyles(h6 = it.headingsH5Bold, subtitle1 = it.bodyLargeBold, body1 = it.bodyMediumRegular, body2 = it.bodySmallRegular)
        }
}

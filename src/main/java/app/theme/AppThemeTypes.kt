package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable


// The theme's types under the names the older composables use
typealias AppColors = ColorTheme

typealias AppShapes = ShapeScheme

typealias AppTypography = TypographyScheme

val LocalAppColors = theme.LocalColors

val LocalColorTheme = theme.LocalColors

val LocalShapeScheme = theme.LocalShapes

/** The current theme's colours and typography under the brand palette's name. */
object AlhoColors {
    val colorTheme: ColorTheme
        @Composable @ReadOnlyComposable get() = theme.LocalColors.current

    val typographyScheme: TypographyScheme
        @Composable @ReadOnlyComposable get() = theme.LocalTypography.current
}

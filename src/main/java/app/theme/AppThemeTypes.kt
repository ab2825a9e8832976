package app.theme


// The theme's types under the names the older composables use
typealias AppColors = ColorTheme

typealias AppShapes = ShapeScheme

typealias AppTypography = TypographyScheme

val LocalAppColors = theme.LocalColors

val LocalColorTheme = theme.LocalColors

val LocalShapeScheme = theme.LocalShapes

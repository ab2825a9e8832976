package app.theme

import L0.G_2

data class TypographyScheme(
    val headingsH1Bold: G_2,
    val headingsH2Bold: G_2,
    val headingsH2Light: G_2,
    val headingsH3Light: G_2,
    val headingsH3Bold: G_2,
    val headingsH4Bold: G_2,
    val headingsH5Bold: G_2,
    val bodyExtraLargeLight: G_2,
    val bodyExtraLargeRegular: G_2,
    val bodyExtraLargeBold: G_2,
    val bodyLargeLight: G_2,
    val bodyLargeRegular: G_2,
    val bodyLargeBold: G_2,
    val bodyMediumLight: G_2,
    val bodyMediumRegular: G_2,
    val bodyMediumBold: G_2,
    val bodySmallLight: G_2,
    val bodySmallRegular: G_2,
    val bodySmallBold: G_2,
    val bodyExtraSmallLight: G_2,
    val bodyExtraSmallRegular: G_2,
    val bodyExtraSmallBold: G_2
)

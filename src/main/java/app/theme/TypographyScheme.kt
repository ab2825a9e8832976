package app.theme

import androidx.compose.ui.text.TextStyle

data class TypographyScheme(
    val headingsH1Bold: TextStyle,
    val headingsH2Bold: TextStyle,
    val headingsH2Light: TextStyle,
    val headingsH3Light: TextStyle,
    val headingsH3Bold: TextStyle,
    val headingsH4Bold: TextStyle,
    val headingsH5Bold: TextStyle,
    val bodyExtraLargeLight: TextStyle,
    val bodyExtraLargeRegular: TextStyle,
    val bodyExtraLargeBold: TextStyle,
    val bodyLargeLight: TextStyle,
    val bodyLargeRegular: TextStyle,
    val bodyLargeBold: TextStyle,
    val bodyMediumLight: TextStyle,
    val bodyMediumRegular: TextStyle,
    val bodyMediumBold: TextStyle,
    val bodySmallLight: TextStyle,
    val bodySmallRegular: TextStyle,
    val bodySmallBold: TextStyle,
    val bodyExtraSmallLight: TextStyle,
    val bodyExtraSmallRegular: TextStyle,
    val bodyExtraSmallBold: TextStyle
)

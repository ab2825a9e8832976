/*
 * Holds twenty-two stored text styles: headings from H1 to H5 in the weights listed, and body text
 * in five sizes, each light, regular and bold. The getters return one of these styles under
 * another name. Because the getters are not constructor parameters, equals, hashCode and copy see
 * only the stored styles. A copy that changes a base style changes its aliases with it.
 */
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
) {
    // Names some screens use for the scheme's styles
    val labelSmallBold: TextStyle get() = bodyExtraSmallBold
    val labelSmallRegular: TextStyle get() = bodyExtraSmallRegular
    val bodyMedium: TextStyle get() = bodyMediumRegular
    val bodyLarge: TextStyle get() = bodyLargeRegular
    val title: TextStyle get() = headingsH3Bold
    val body: TextStyle get() = bodyMediumRegular
    val buttonSmall: TextStyle get() = bodySmallBold
    val buttonMedium: TextStyle get() = bodyMediumBold
    val buttonLarge: TextStyle get() = bodyLargeBold
}

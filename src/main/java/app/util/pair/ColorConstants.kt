package app.util.pair

import androidx.compose.ui.graphics.Color

/** Fixed design colours that no palette token carries (ThemeTokenMapper maps them to their token names). */
object ColorConstants {
    val storyStroke: Color = Color(0xFFE4002B)

    val bottomNavigationBackground: Color = Color(0xFFFFFFFF)

    val scratchCardGradientStart: Color = Color(0xFF1D4F91)

    val disabledLight: Color = Color(0xFFE8EAED)

    val disabledShadow: Color = Color(0xFF9AA0A6)

    fun lightEffect(): Color = Color(0x80FFFFFF)

    fun indicatorInactive(): Color = Color(0xFFDADCE0)

    fun scratchCardGradientEnd(): Color = Color(0xFF123464)

    fun disabledBase(): Color = Color(0xFFBDC1C6)
}

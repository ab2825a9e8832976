package app.util.pair

import app.theme.TypographyScheme
import style.ThemeColor
import text.FuelTextStyle
import units.UnitConverter

object FuelAmountTextStyles {
    val textStyles =
        TypographyScheme(
            createTextStyle(ThemeColor.colorOnSurface, 34, 34),

            createTextStyle(ThemeColor.colorOnSurface, 24, 30),
            createTextStyle(ThemeColor.colorSecondary, 24, 30),

            createTextStyle(ThemeColor.colorSecondary, 22, 26),
            createTextStyle(ThemeColor.colorOnSurface, 22, 26),

            createTextStyle(ThemeColor.colorOnSurface, 20, 24),

            createTextStyle(ThemeColor.colorOnSurface, 18, 22),
            createTextStyle(ThemeColor.colorSecondary, 18, 22),
            createTextStyle(ThemeColor.colorTertiary, 18, 22),

            createTextStyle(ThemeColor.colorOnSurface, 18, 22),

            createTextStyle(ThemeColor.colorSecondary, 16, 18),
            createTextStyle(ThemeColor.colorTertiary, 16, 18),

            createTextStyle(ThemeColor.colorOnSurface, 16, 18),

            createTextStyle(ThemeColor.colorSecondary, 14, 16),
            createTextStyle(ThemeColor.colorTertiary, 14, 16),

            createTextStyle(ThemeColor.colorOnSurface, 14, 16),

            createTextStyle(ThemeColor.colorSecondary, 13, 16),
            createTextStyle(ThemeColor.colorTertiary, 13, 16),

            createTextStyle(ThemeColor.colorOnSurface, 13, 16),


            createTextStyle(ThemeColor.colorSecondary, 12, 16),
            createTextStyle(ThemeColor.colorTertiary, 12, 16),

            createTextStyle(ThemeColor.colorOnSurface, 12, 16),
        )

    fun createTextStyle(
        color: ThemeColor,
        size: Int,
        lineHeight: Int,
    ) = FuelTextStyle(
        UnitConverter.toTextUnit(size),
        color,
        styleMap = FuelAmountStyleMap.styleMap,
        lineHeight = UnitConverter.toTextUnit(lineHeight),
        hyphens = 2
    )
}

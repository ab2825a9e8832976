/*
 * Builds the typography scheme for fuel amount screens from triples of font weight, size and line
 * height. Every style shares FuelAmountStyleMap's font family and automatic hyphenation, and sizes
 * run from 34 sp down to 12 sp.
 */
package app.util.pair

import app.theme.TypographyScheme
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.unit.sp

object FuelAmountTextStyles {
    /**
     * Entries are passed by position, so their order must match TypographyScheme's parameters; for
     * example the first gives bold 34 sp text on a 34 sp line, and two separate entries are both
     * bold 18 sp on 22 sp.
     */
    val textStyles =
        TypographyScheme(
            createTextStyle(FontWeight.Bold, 34, 34),

            createTextStyle(FontWeight.Bold, 24, 30),
            createTextStyle(FontWeight.Light, 24, 30),

            createTextStyle(FontWeight.Light, 22, 26),
            createTextStyle(FontWeight.Bold, 22, 26),

            createTextStyle(FontWeight.Bold, 20, 24),

            createTextStyle(FontWeight.Bold, 18, 22),
            createTextStyle(FontWeight.Light, 18, 22),
            createTextStyle(FontWeight.Normal, 18, 22),

            createTextStyle(FontWeight.Bold, 18, 22),

            createTextStyle(FontWeight.Light, 16, 18),
            createTextStyle(FontWeight.Normal, 16, 18),

            createTextStyle(FontWeight.Bold, 16, 18),

            createTextStyle(FontWeight.Light, 14, 16),
            createTextStyle(FontWeight.Normal, 14, 16),

            createTextStyle(FontWeight.Bold, 14, 16),

            createTextStyle(FontWeight.Light, 13, 16),
            createTextStyle(FontWeight.Normal, 13, 16),

            createTextStyle(FontWeight.Bold, 13, 16),


            createTextStyle(FontWeight.Light, 12, 16),
            createTextStyle(FontWeight.Normal, 12, 16),

            createTextStyle(FontWeight.Bold, 12, 16),
        )

    /**
     * The parameter named color sets the font weight; size and lineHeight become sp values, so
     * (Bold, 14, 16) yields 14 sp text on a 16 sp line.
     */
    fun createTextStyle(
        color: FontWeight,
        size: Int,
        lineHeight: Int,
    ) = TextStyle(
        fontSize = size.sp,
        fontWeight = color,
        fontFamily = FuelAmountStyleMap.styleMap,
        lineHeight = lineHeight.sp,
        hyphens = Hyphens.Auto
    )
}

/*
 * Defines one font family with bold, normal and light faces, each loaded from a resource id;
 * FuelAmountTextStyles uses it for every text style.
 */
package app.util.pair

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

object FuelAmountStyleMap {
    val styleMap = FontFamily(
        listOf(
            Font(2131296257, FontWeight.Bold),
            Font(2131296259, FontWeight.Normal),
            Font(2131296258, FontWeight.Light),
        )
    )
}

/*
 * Adds 16 dp, rounded to pixels, to an offset: at density 2, adjustOffset(0) returns 32.
 */
package app.dashboard

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

internal class PaddingOffsetCalculator(private val density: Density) {
    fun adjustOffset(offset: Int) = offset + with(density) { 16.dp.roundToPx() }
}

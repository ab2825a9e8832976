/*
 * Shared spacing scheme for fuel amount screens, built from a single 20 dp value.
 */
package app.util.pair

import androidx.compose.ui.unit.dp
import app.theme.DimensionScheme

object FuelAmountSpacing {
    val spacing = DimensionScheme(20.dp)
}

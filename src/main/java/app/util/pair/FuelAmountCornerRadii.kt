/*
 * Holds one shared shape scheme for fuel amount screens with six rounded-corner sizes, ordered
 * from 100 dp down to 8 dp.
 */
package app.util.pair

import app.theme.ShapeScheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object FuelAmountCornerRadii {
    val cornerRadii =
        ShapeScheme(
            RoundedCornerShape(100.dp),
            RoundedCornerShape(32.dp),
            RoundedCornerShape(24.dp),
            RoundedCornerShape(20.dp),
            RoundedCornerShape(16.dp),
            RoundedCornerShape(8.dp)
        )
}

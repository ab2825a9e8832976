package app.util.pair

import app.theme.ShapeScheme
import dimension.DimensionFactory

object FuelAmountCornerRadii {
    val cornerRadii =
        ShapeScheme(
            DimensionFactory.of(100),
            DimensionFactory.of(32),
            DimensionFactory.of(24),
            DimensionFactory.of(20),
            DimensionFactory.of(16),
            DimensionFactory.of(8)
        )
}

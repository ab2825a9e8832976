package app.util.pair

import app.theme.DimensionScheme

object FuelAmountSpacing {
    val spacing = DimensionScheme(20)
}

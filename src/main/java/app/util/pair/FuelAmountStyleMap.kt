package app.util.pair

import collection.CollectionUtils
import style.ThemeColor
import style.ThemeStyleFactory
import style.ThemeStyleMap

object FuelAmountStyleMap {
    val styleMap = ThemeStyleMap(
        CollectionUtils.asList(
            arrayOf(
                ThemeStyleFactory.create(2131296257, ThemeColor.colorOnSurface),
                ThemeStyleFactory.create(2131296259, ThemeColor.colorTertiary),
                ThemeStyleFactory.create(2131296258, ThemeColor.colorSecondary),
            )
        )
    )
}

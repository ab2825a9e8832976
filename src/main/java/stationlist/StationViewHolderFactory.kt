package stationlist

import app.di.AutoLoginModel
import hu.jalbenex.core.domain.model.StationItem

// Picks the nearby station row for station items.
object StationViewHolderFactory : (AutoLoginModel, List<AutoLoginModel>, Int) -> Boolean {
    override fun invoke(item: AutoLoginModel, items: List<AutoLoginModel>, position: Int): Boolean = item is StationItem
}

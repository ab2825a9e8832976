package adapter

import app.adapters2.FuelPriceBinder
import app.adapters2.FuelPriceItemMatcher
import delegates.DelegatesAdapter
import fuelamount.adapter.ItemDelegate
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.FuelPriceItem

/** The fuel prices of a station: one row a fuel, drawn by the fuel price binder (its icon, its name and its price). */
class FuelAdapter : DelegatesAdapter<List<FuelPriceItem>>(
    ItemDelegate<FuelPriceItem, Any>(R.layout.item_station_fuel_price, FuelPriceItemMatcher, FuelPriceBinder())
)

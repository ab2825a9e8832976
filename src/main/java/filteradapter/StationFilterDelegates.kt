package filteradapter

import app.filter.FuelSubTypeDelegate
import app.filter.FuelSubTypeListener
import app.filter.FuelSubTypePredicate
import app.filter.FuelTypeDelegate
import app.filter.FuelTypeListener
import app.filter.FuelTypePredicate
import app.filter.MileTorFilterOptionPredicate
import app.filter.ServiceOptionDelegate
import app.filter.StationOptionListener
import fuelamount.adapter.ItemDelegate
import fuelamount.adapter.ItemListAdapterDelegate
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.delegate.miletor.OptionType
import hu.jalbenex.core.domain.model.MapBrand
import hu.jalbenex.core.domain.model.stationfinderfilter.FuelSubType
import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterOption
import kotlin.jvm.internal.Ref

/**
 * The station filter's fuel types (app.filter's rows): each says how many of its sub-types are chosen; a tap
 * selects it and shows its sub-types, a second tap unselects it.
 */
fun fuelTypeDelegate(selectedFuelSubTypes: List<FuelSubType>, listener: FuelTypeListener) = ItemListAdapterDelegate(
    ItemDelegate(R.layout.item_filter_fuel_type, FuelTypePredicate, FuelTypeDelegate(selectedFuelSubTypes, Ref.ObjectRef(), Ref.ObjectRef(), listener))
)

/** A fuel sub-type of the station filter, with the brand's fuel icon; a tap on its row checks or unchecks it. */
fun fuelSubTypeDelegate(brand: MapBrand, selectedFuelSubTypes: List<FuelSubType>, listener: FuelSubTypeListener) = ItemListAdapterDelegate(
    ItemDelegate(R.layout.item_filter_fuel_subtype, FuelSubTypePredicate, FuelSubTypeDelegate(brand, selectedFuelSubTypes, listener))
)

/** A service option of the station filter (ServiceOptionDelegate's options are of the type SERVICE). */
fun serviceOptionDelegate(selectedOptions: List<MileTorFilterOption>, type: OptionType, listener: OptionTypeListener) = ItemListAdapterDelegate(
    ItemDelegate(R.layout.item_filter_service_option, MileTorFilterOptionPredicate, ServiceOptionDelegate(selectedOptions, object : StationOptionListener {
        override fun onOptionChecked(option: MileTorFilterOption, checked: Boolean) = listener.onServiceSelectionChanged(option, checked)
    }))
)

package filteradapter

import android.widget.CheckBox
import android.widget.RadioButton
import app.filter.FuelSubTypeListener
import app.filter.FuelTypeListener
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import filteritem.StationFilterListItem
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.miletor.IdNamePairWithIcon
import hu.jalbenex.core.domain.delegate.miletor.OptionType
import hu.jalbenex.core.domain.model.MapBrand
import hu.jalbenex.core.domain.model.stationfinderfilter.FuelSubType
import hu.jalbenex.core.domain.model.stationfinderfilter.FuelType
import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterOption

/**
 * A fuel type of the station filter: marked while any of its sub-types is chosen; a tap shows its sub-types.
 */
fun fuelTypeDelegate(selectedFuelSubTypes: List<FuelSubType>, listener: FuelTypeListener) =
    adapterDelegate<FuelType, StationFilterListItem>(R.layout.item_filter_fuel_type) {
        val button = itemView as RadioButton
        bind {
            button.setText(item.name)
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(0, item.icon, 0, 0)
            button.contentDescription = item.contentDescription
            val updateLabel: () -> Unit = { button.isChecked = item.subTypes.any { it in selectedFuelSubTypes } }
            updateLabel()
            button.setOnClickListener { listener.onFuelTypeSelected(item, updateLabel) }
        }
    }

/** A fuel sub-type of the station filter, checked while it is chosen. */
fun fuelSubTypeDelegate(brand: MapBrand, selectedFuelSubTypes: List<FuelSubType>, listener: FuelSubTypeListener) =
    adapterDelegate<FuelSubType, StationFilterListItem>(R.layout.item_filter_fuel_subtype) {
        val checkBox = itemView as CheckBox
        bind {
            checkBox.setOnCheckedChangeListener(null)
            checkBox.text = item.idNamePair.name
            checkBox.isChecked = item in selectedFuelSubTypes
            checkBox.setOnCheckedChangeListener { _, checked -> listener.onSubTypeChecked(item, checked) }
        }
    }

/** A service option of the station filter, with its icon, checked while it is chosen. */
fun serviceOptionDelegate(selectedOptions: List<MileTorFilterOption>, type: OptionType, listener: OptionTypeListener) =
    adapterDelegate<MileTorFilterOption, StationFilterListItem>(R.layout.item_filter_service_option) {
        val checkBox = itemView as CheckBox
        bind {
            checkBox.setOnCheckedChangeListener(null)
            checkBox.text = item.idNamePair.name
            val icon = (item.idNamePair as? IdNamePairWithIcon)?.icon ?: 0
            checkBox.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
            checkBox.isChecked = item in selectedOptions
            checkBox.setOnCheckedChangeListener { _, checked ->
                if (type == OptionType.SERVICE) {
                    listener.onServiceSelectionChanged(item, checked)
                }
            }
        }
    }

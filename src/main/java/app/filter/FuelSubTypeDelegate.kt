/*
 * Sets up a fuel subtype item view once for each holder. It looks up the checkbox and the row by
 * id, then registers a FuelSubTypeBinder that the holder runs later with the brand, selection and
 * listener captured here.
 */
package app.filter

import hu.jalbenex.core.R
import android.view.View
import android.widget.CheckBox
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.MapBrand
import hu.jalbenex.core.domain.model.stationfinderfilter.FuelSubType

class FuelSubTypeDelegate(
    private val brand: MapBrand,
    private val selectedSubTypes: List<FuelSubType>?,
    private val listener: FuelSubTypeListener,
) : (ItemViewHolder<Any>) -> Unit {

    override fun invoke(holder: ItemViewHolder<Any>) {
        val checkBox = holder.findView<CheckBox>(R.id.item_filter_fuel_subtype_checkbox)
        val row = holder.findView<View>(R.id.item_filter_fuel_subtype_row)
        holder.bind(
            FuelSubTypeBinder(
                checkBox, holder, brand, selectedSubTypes, row, listener
            )
        )
    }
}

/*
 * Fills one fuel subtype row each time the holder binds it. The checkbox gets the subtype's
 * brand-specific icon at its end, the subtype name, and a checked state taken from the selected
 * list. A FuelSubTypeClickListener on the whole row passes taps on to the FuelSubTypeListener.
 */
package app.filter

import android.view.View
import android.widget.CheckBox
import clicks.setClickListener
import app.di.FuelIconMapper
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.MapBrand
import hu.jalbenex.core.domain.model.stationfinderfilter.FuelSubType

class FuelSubTypeBinder(
    private val checkBox: CheckBox,
    private val holder: ItemViewHolder<Any>,
    private val brand: MapBrand,
    private val selectedSubTypes: List<FuelSubType>?,
    private val row: View,
    private val listener: FuelSubTypeListener
) : (List<Any>) -> Unit {

    override fun invoke(it: List<Any>) {
        val fuelSubType = holder.getItem() as FuelSubType
        val fuelSubTypeIconDrawable =
            FuelIconMapper.getIconResId(fuelSubType.idNamePair.id, brand)

        checkBox.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, fuelSubTypeIconDrawable, 0)
        checkBox.text = fuelSubType.idNamePair.name

        // The state is reset on every bind, so a row bound again never keeps an earlier tick. A
        // null selection list leaves it unchecked, and the match uses FuelSubType equality.
        checkBox.isChecked = false
        if (selectedSubTypes?.contains(holder.getItem()) == true) {
            checkBox.isChecked = true
        }

        row.setClickListener(
            FuelSubTypeClickListener(
                checkBox, listener, holder
            )
        )
    }
}

/*
 * Prepares a fuel type item whose root view is itself the RadioButton. It applies the outline and
 * registers a FuelTypeBinder that shares the items list and both selection Ref holders with every
 * row this delegate sets up.
 */
package app.filter

import android.widget.RadioButton
import app.ext.setOutline
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.stationfinderfilter.FuelType
import kotlin.jvm.internal.Ref

class FuelTypeDelegate(
    private val items: List<Any>,
    private val selectedFuelType: Ref.ObjectRef<FuelType?>,
    private val selectedButton: Ref.ObjectRef<RadioButton?>,
    private val listener: FuelTypeListener?
) : (ItemViewHolder<Any>) -> Unit {


    override fun invoke(holder: ItemViewHolder<Any>) {
        holder.itemView.setOutline()
        holder.bind(
            FuelTypeBinder(
                listener, holder, holder.itemView as RadioButton, items, selectedFuelType, selectedButton
            )
        )
    }
}

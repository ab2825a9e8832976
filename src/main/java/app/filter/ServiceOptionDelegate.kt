/*
 * Prepares a service option item whose root view is the CheckBox. It adds the outline and sets the
 * text locale from the language manager, so the text follows the app's language. It then registers
 * a ServiceOptionBinder with the selection and the listener.
 */
package app.filter

import android.widget.CheckBox
import app.ext.getLanguageManager
import app.ext.setOutline
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.delegate.miletor.OptionType
import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterOption

class ServiceOptionDelegate(
    private val selectedOptions: List<MileTorFilterOption>?,
    private val listener: StationOptionListener,
) : (ItemViewHolder<Any>) -> Unit {

    private val type = OptionType.SERVICE

    override fun invoke(holder: ItemViewHolder<Any>) {
        holder.itemView.setOutline()
        val checkBox = holder.itemView as CheckBox
        checkBox.textLocale = holder.context.getLanguageManager().locale
        holder.bind(
            ServiceOptionBinder(
                holder, checkBox, selectedOptions, listener
            )
        )
    }
}

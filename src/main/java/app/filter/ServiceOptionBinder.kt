/*
 * Binds one service option checkbox. It shows the option's icon above its name and a content
 * description when one is provided. It sets the checked state from the selected options, attaches
 * a FilterOptionClickListener that forwards to the StationOptionListener, and adds a ripple
 * background when the resource flag allows it.
 */
package app.filter

import hu.jalbenex.core.R
import android.widget.CheckBox
import clicks.setClickListener
import app.di.createRippleBackground
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.data.network.model.miletor.IdNamePairWithIcon
import hu.jalbenex.core.domain.delegate.miletor.OptionType
import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterOption

class ServiceOptionBinder(
    private val holder: ItemViewHolder<Any>,
    private val checkBox: CheckBox,
    private val selectedOptions: List<MileTorFilterOption>?,
    private val listener: StationOptionListener
) : (List<Any>) -> Unit {

    private val type = OptionType.SERVICE


    override fun invoke(it: List<Any>) {
        val id = (holder.getItem() as MileTorFilterOption).idNamePair
        // Only pairs that carry icon data provide a content description.
        if (id is IdNamePairWithIcon) {
            holder.itemView.contentDescription = id.contentDescription
        }
        // Options without an IdNamePairWithIcon fall back to the lamp drawable. The icon goes in
        // the top slot, so it sits above the text.
        val icon = if (id is IdNamePairWithIcon) id.icon else R.drawable.ic_lamp
        checkBox.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
        checkBox.text = (holder.getItem() as MileTorFilterOption).idNamePair.name

        // The state is reset before the lookup, so a repeated bind never keeps an earlier tick. A
        // null selection leaves it unchecked.
        checkBox.isChecked = false
        if (selectedOptions?.contains(holder.getItem()) == true) {
            checkBox.isChecked = true
        }

        checkBox.setClickListener(
            FilterOptionClickListener(
                listener, holder, checkBox
            )
        )
        if (holder.context.resources.getBoolean(R.bool.enable_ripple_animations)) {
            checkBox.background = holder.context.createRippleBackground(cornerRadiusDp = 30)
        }
    }
}

/*
 * Binds one fuel type radio button. It sets the accessibility description, a bold name with an
 * activated-subtype count, the icon and the checked state, then attaches a FuelTypeClickListener.
 * Two Ref holders, shared with the delegate and the click listener, track the selected FuelType
 * and its RadioButton across rows.
 */
package app.filter

import hu.jalbenex.core.R
import android.widget.RadioButton
import clicks.setClickListener
import app.di.createRippleBackground
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.stationfinderfilter.FuelType
import kotlin.jvm.internal.Ref

class FuelTypeBinder(
    private val listener: FuelTypeListener?,
    private val holder: ItemViewHolder<Any>,
    private val radioButton: RadioButton,
    private val items: List<Any>,
    private val selectedFuelType: Ref.ObjectRef<FuelType?>,
    private val selectedButton: Ref.ObjectRef<RadioButton?>
) : (List<Any>) -> Unit {

    override fun invoke(it: List<Any>) {
        holder.itemView.contentDescription = (holder.getItem() as FuelType).contentDescription

        val fuelTypeName = (holder.getItem() as FuelType).name
        // Counts how many of the type's subtypes also appear in items. For example, subtypes {A,
        // B, C} with B and C in items give 2, which appears as a second line; 0 leaves that line
        // out.
        val intersectingSubTypes = (holder.getItem() as FuelType).subTypes.intersect(items).size
        val context = holder.context


        val txt: CharSequence = buildSummary(context, fuelTypeName, intersectingSubTypes)
        radioButton.text = txt

        // The checked state follows selectedFuelType. selectedButton moves to this button when it
        // is checked, and is cleared when it still points here while the button now shows another
        // fuel type, so the shared reference never names a stale button.
        radioButton.isChecked = selectedFuelType.element == holder.getItem()
        if (radioButton.isChecked) {
            selectedButton.element = radioButton
        } else if (selectedButton.element === radioButton) {
            selectedButton.element = null
        }

        radioButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
            (holder.getItem() as FuelType).icon, 0, 0, 0
        )

        radioButton.setClickListener(
            FuelTypeClickListener(
                listener, holder, radioButton, items, selectedButton, selectedFuelType
            )
        )

        // The ripple background is applied only when the resource flag enables it.
        if (context.resources.getBoolean(R.bool.enable_ripple_animations)) {
            radioButton.background = context.createRippleBackground(cornerRadiusDp = 30)
        }
    }
}

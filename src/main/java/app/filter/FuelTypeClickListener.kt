/*
 * Toggles the single-choice fuel type selection on tap, updating the shared Ref holders and
 * notifying the listener.
 */
package app.filter

import android.view.View
import android.widget.RadioButton
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.stationfinderfilter.FuelType
import kotlin.jvm.internal.Ref

class FuelTypeClickListener(
    private val listener: FuelTypeListener?,
    private val holder: ItemViewHolder<Any>,
    private val radioButton: RadioButton,
    private val items: List<Any>,
    private val selectedButton: Ref.ObjectRef<RadioButton?>,
    private val selectedFuelType: Ref.ObjectRef<FuelType?>
) : View.OnClickListener {

    override fun onClick(view: View?) {

        // Tapping the already selected button clears the selection
        if (selectedButton.element == radioButton) {
            selectedButton.element?.isChecked = false
            selectedFuelType.element = null
            selectedButton.element = null
            // Deselection passes an empty callback, so no label update is triggered.
            listener?.onFuelTypeSelected(null, { })
        } else {
            // The listener is notified before the shared state changes. It receives a callback
            // that runs FuelTypeLabelUpdater for this button.
            listener?.onFuelTypeSelected(
                holder.getItem() as FuelType, { FuelTypeLabelUpdater(radioButton, holder, items).invoke() }
            )

            // The previously selected button is unchecked before this one is recorded, so the
            // earlier choice does not stay checked.
            selectedButton.element?.isChecked = false
            selectedFuelType.element = holder.getItem() as FuelType
            selectedButton.element = radioButton
        }
    }
}

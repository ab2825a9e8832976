package prefilter

import android.widget.CompoundButton
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.jalbenex.core.ui.dashboard.stationprefilter.PreFilterItemPresentationModel

/** Keeps the filter item's selection in step with its checkbox and tells the [listener] about the change. */
class PreFilterCheckedChangeListener(
    private val holder: AdapterDelegateViewHolder<PreFilterItemPresentationModel>,
    private val listener: SelectionListener,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        holder.item.selected = isChecked
        listener.onSelectionChanged()
    }
}

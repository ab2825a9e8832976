/*
 * Sets up a pre-filter view holder. It finds the holder's checkbox, registers a
 * PreFilterItemBinder as the holder's bind block, and adds an action that runs whenever the view
 * attaches to a window.
 */
package prefilter

import hu.jalbenex.core.R
import app.payment.dropin.DeferredAction
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.jalbenex.core.ui.common.RemoteCheckBox
import hu.jalbenex.core.ui.dashboard.stationprefilter.PreFilterItemPresentationModel

class PreFilterAdapterDelegate(
    val spanCount: Int,
    val listener: SelectionListener
) : (AdapterDelegateViewHolder<PreFilterItemPresentationModel>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewHolder<PreFilterItemPresentationModel>) {
        // The checkbox is looked up once here and handed to the binder, so the binds that follow
        // reuse it.
        val checkBox = holder.findViewById<RemoteCheckBox>(R.id.remote_check_box)

        PreFilterItemBinder(holder, checkBox, spanCount, listener).let(holder::bind)
        // Each attach creates and invokes a new DeferredAction from the holder and 1.
        holder.onViewAttachedToWindow { DeferredAction(holder, 1)() }
    }
}

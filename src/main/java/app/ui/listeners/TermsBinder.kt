/*
 * Attaches the terms row's listeners on each bind. The shared checked-change listener goes on the
 * checkbox, a view-receiving handler on the terms link, and a no-argument handler on the confirm
 * button. The payload list is ignored.
 */
package app.ui.listeners

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import hu.jalbenex.core.ui.common.CoreButton
import hu.jalbenex.core.ui.common.RemoteCheckBox
import clicks.bindClick

class TermsBinder(
    private val checkBox: RemoteCheckBox,
    private val checkedChangeListener: CompoundButton.OnCheckedChangeListener,
    private val detailsView: TextView,
    private val confirmButton: CoreButton,
    private val onDetailsClick: (View) -> Unit,
    private val onConfirmClick: () -> Unit
) : (List<Any>) -> Unit {

    override fun invoke(p1: List<Any>) {
        checkBox.setOnCheckedChangeListener(checkedChangeListener)
        detailsView.bindClick(ViewClickListener(onDetailsClick))
        confirmButton.bindClick(ThunkClickListener(onConfirmClick))
    }
}

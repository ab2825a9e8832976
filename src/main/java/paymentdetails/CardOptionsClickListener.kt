/*
 * Opens an options popup for a stored card row, anchored to the row's more button. The popup's
 * make-default and delete buttons get listeners that pass the holder's item to the matching
 * callback and then close the popup. Each click builds a new popup and new listeners.
 */
package paymentdetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import app.ext.showMeasuredPopup
import clicks.setClickListener
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.pap.paymentandbilling.StoredCard
import hu.jalbenex.core.ui.common.RemoteTextView

class CardOptionsClickListener(
    private val holder: ItemViewHolder<*>,
    private val container: ConstraintLayout,
    private val anchor: ImageView,
    private val onMakeDefault: (Any?) -> Unit,
    private val onDelete: (Any?) -> Unit,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val inflater = holder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_card_options_popup, container, false)

        val makeDefaultButton = view.findViewById<RemoteTextView>(R.id.make_default_button)
        val editCardButton = view.findViewById<RemoteTextView>(R.id.edit_card_button)
        val deleteCardButton = view.findViewById<RemoteTextView>(R.id.delete_card_button)

        editCardButton.visibility = View.GONE
        // The holder's item must be a StoredCard or this cast throws. The edit button is always
        // hidden, and delete is offered only for non-default cards.
        deleteCardButton.visibility = if (!(holder.item as StoredCard).isDefault) View.VISIBLE else View.GONE

        // Zero specs mean UNSPECIFIED, so measuredHeight is the content's natural height, which is
        // used as the popup height below.
        view.measure(0, 0)

        val popupWindow = PopupWindow(view, WRAP_CONTENT, view.measuredHeight, true).apply {
            setBackgroundDrawable(null)
            elevation = holder.context.resources.getDimension(R.dimen.small_elevation)
        }

        popupWindow.showMeasuredPopup(anchor)

        makeDefaultButton.setClickListener(MakeDefaultClickListener(popupWindow, onMakeDefault, holder))
        deleteCardButton.setClickListener(DeleteCardClickListener(popupWindow, onDelete, holder))
    }

}

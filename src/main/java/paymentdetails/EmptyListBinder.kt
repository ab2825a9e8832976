/*
 * Fills the empty-list row from the holder's item. The icon comes from its icon resource, and the
 * title and instruction come from translations looked up by their resource ids.
 */
package paymentdetails

import android.widget.ImageView
import android.widget.TextView
import app.di.getTranslationByResId
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.pap.paymentandbilling.PaymentDetailsEmptyListItem

class EmptyListBinder(
    private val holder: ItemViewHolder<*>,
    private val icon: ImageView,
    private val titleText: TextView,
    private val instructionText: TextView,
): (List<Any>) -> Unit {

    override fun invoke(it: List<Any>) {
        // The payload list is ignored. The item must be a PaymentDetailsEmptyListItem or each cast
        // here throws ClassCastException.
        val iconResource = (holder.item as PaymentDetailsEmptyListItem).iconResource
        icon.setImageResource(iconResource)

        val title = getTranslationByResId(
            id = (holder.item as PaymentDetailsEmptyListItem).titleResource,
            context = holder.context,
            false,
        )
        titleText.setText(title)

        val instructionResource = (holder.item as PaymentDetailsEmptyListItem).instructionResource
        val instruction = getTranslationByResId(
            id = instructionResource,
            context = holder.context,
            false,
        )
        instructionText.setText(instruction)
    }

}

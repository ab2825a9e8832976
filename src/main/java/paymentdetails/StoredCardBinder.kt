/*
 * Fills a stored card row from the holder's StoredCard item and wires its more button to the
 * options popup.
 */
package paymentdetails

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import clicks.setClickListener
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.pap.paymentandbilling.StoredCard
import hu.jalbenex.core.ui.common.RemoteTextView

class StoredCardBinder(
    private val brandIcon: ImageView,
    private val holder: ItemViewHolder<*>,
    private val maskedNumberText: RemoteTextView,
    private val expiryText: RemoteTextView,
    private val defaultIcon: ImageView,
    private val defaultLabel: RemoteTextView,
    private val moreButton: ImageView,
    private val container: ConstraintLayout,
    private val onMakeDefault: (Any?) -> Unit,
    private val onDelete: (Any?) -> Unit,
) : (List<Any>) -> Unit {

    /**
     * The payload list is ignored and every field is rebound. An item that is not a StoredCard
     * makes the first cast throw.
     */
    override fun invoke(it: List<Any>) {
        val item = holder.item as StoredCard
        brandIcon.setImageResource(item.getBrandIcon())
        maskedNumberText.setText((holder.item as StoredCard).getMaskedCardNumber(holder.context))
        expiryText.setText((holder.item as StoredCard).getExpiryDate(holder.context))

        val item1 = holder.item as StoredCard
        // The default icon and label follow one rule: both show only when the card is the default,
        // and otherwise they are removed from layout with GONE.
        val visibility = if (item1.isDefault) View.VISIBLE else View.GONE
        defaultIcon.visibility = visibility

        val item2 = holder.item as StoredCard
        val visibility2 = if (item2.isDefault) View.VISIBLE else View.GONE
        defaultLabel.visibility = visibility2

        // Each bind sets a fresh listener on the more button. The listener holds this holder
        // rather than a fixed item.
        moreButton.setClickListener(
            CardOptionsClickListener(
                holder,
                container,
                moreButton,
                onMakeDefault,
                onDelete,
            )
        )
    }

}

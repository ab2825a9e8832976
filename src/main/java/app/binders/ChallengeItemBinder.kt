/*
 * Fills a stored card row from its holder's current item and makes a tap on the row report that
 * card to the caller.
 */
package app.binders

import android.widget.CheckBox
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.jalbenex.core.domain.model.pap.paymentandbilling.StoredCard
import hu.jalbenex.core.ui.common.RemoteTextView

/** Binds a stored card row: brand icon, masked number, expiry date, selection tick; a tap selects the card. */
class ChallengeItemBinder(
    private val icon: ImageView,
    private val holder: AdapterDelegateViewHolder<*>,
    private val title: RemoteTextView,
    private val subtitle: RemoteTextView,
    private val checkbox: CheckBox,
    private val layout: ConstraintLayout,
    private val onCardSelected: (StoredCard) -> Unit
) : (List<Any>) -> Unit {

    /**
     * Payloads are ignored, so every call rebinds all the views in full.
     */
    override fun invoke(payloads: List<Any>) {
        // The cast throws if the holder's item is not a StoredCard.
        val card = holder.item as StoredCard
        icon.setImageResource(card.getBrandIcon())
        title.text = card.getMaskedCardNumber(holder.context)
        subtitle.text = card.getExpiryDate(holder.context)
        checkbox.isChecked = card.isSelected
        // The listener is replaced on each bind, so a recycled row reports its current card and
        // not an earlier one.
        layout.setOnClickListener { onCardSelected(card) }
    }
}

/*
 * Binds one fuel amount list row. Each call attaches the row click handler, shows the item's
 * amount formatted as currency inside the fueling amount string, and shows the favourite label
 * only for favourite amounts.
 */
package app.ui.click2

import android.view.View
import app.di.formatResource
import clicks.ViewClickBinder
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.pap.mivofen.FuelingAmount
import hu.jalbenex.core.ui.common.RemoteTextView
import hu.jalbenex.core.util.PaymentUtils

class FuelAmountBinder(
    private val viewHolder: ItemViewHolder<*>,
    private val amountView: RemoteTextView,
    private val onHolderClick: (item: Any?) -> Unit,
    private val favouriteLabel: View,
) : (List<Any?>) -> Unit {
    /**
     * The payloads list is never read, so a partial rebind repeats the full bind; the holder's
     * item must be a FuelingAmount, or the casts below throw.
     */
    override fun invoke(payloads: List<Any?>) {
        // The click listener is rebuilt on every bind, wrapping the same holder and callback.
        ViewClickBinder.bindClick(viewHolder.itemView, ClickListener(viewHolder, onHolderClick))
        amountView.text = formatResource(
            R.string.fueling_amount_monetary,
            amountView.context,
            PaymentUtils.formatNumber(
                (viewHolder.item as FuelingAmount).amount,
                amountView.context,
                PaymentUtils.NumberType.Currency
            )
        )

        favouriteLabel.visibility =
            if ((viewHolder.item as FuelingAmount).isFavourite) {
                View.VISIBLE
            } else {
                // GONE keeps non-favourite rows from reserving space for the label.
                View.GONE
            }
    }
}

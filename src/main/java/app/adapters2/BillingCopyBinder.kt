/*
 * Binds a billing-countries list item. The item's copyKey is translated into the text view, and
 * its highlightedPart, if there is one, is highlighted. The whole row gets a click listener built
 * from the AddressDelegate.
 */
package app.adapters2

import android.widget.TextView
import app.billing.address.AddressDelegate
import app.di.getTranslation
import app.ext.highlightText
import clicks.bindClickListener
import hu.jalbenex.core.data.network.model.payment.BillingCountriesResponse
import fuelamount.adapter.ItemViewHolder

internal class BillingCopyBinder(
        private val textView: TextView,
        private val holder: ItemViewHolder<BillingCountriesResponse>,
        private val onLinkClick: AddressDelegate
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        val copyKey = holder.item.copyKey
        val copy = holder.context.getTranslation(copyKey, false)

        with(textView){
            text = copy
            // When highlightedPart is null, the translated text is left without a highlight.
            holder.item.highlightedPart?.let {
                highlightText(it, true)
            }
        }
        holder.itemView.bindClickListener(onLinkClickListener(onLinkClick, holder))
    }
}

/*
 * On holder creation, finds the itemTitle text view. It then passes a BillingCopyBinder, built
 * from that view, the holder and the AddressDelegate, to holder.onCreate.
 */
package app.adapters2

import hu.jalbenex.core.R
import android.widget.TextView
import app.billing.address.AddressDelegate
import hu.jalbenex.core.data.network.model.payment.BillingCountriesResponse
import fuelamount.adapter.ItemViewHolder

class TextHeaderDelegateInit(private val binder: AddressDelegate) : (ItemViewHolder<BillingCountriesResponse>) -> Unit {
    override fun invoke(holder:ItemViewHolder<BillingCountriesResponse>) {
        val textView = holder.findView<TextView>(R.id.itemTitle)
        holder.onCreate(BillingCopyBinder(textView,holder,binder))
    }
}

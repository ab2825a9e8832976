package billing

import android.view.View
import billing.selection.SelectBillingAddressReference
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.BillingAddressData

// A tap on a billing address row selects the address the row shows.
class LongClickListener(
    private val action: SelectBillingAddressReference,
    private val holder: ItemViewHolder<*>,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        action.invoke(holder.getItem() as BillingAddressData)
    }
}

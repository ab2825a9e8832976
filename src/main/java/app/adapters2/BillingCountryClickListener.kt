package app.adapters2

import android.view.View
import app.billing.address.AddressDelegate
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.data.network.model.payment.BillingCountriesResponse

// A tap on a country row of the billing address autocomplete picks that country.
internal fun onLinkClickListener(
    onLinkClick: AddressDelegate,
    holder: ItemViewHolder<BillingCountriesResponse>,
): View.OnClickListener = View.OnClickListener { onLinkClick(holder.item) }

/*
 * Typed holder for UserActivity rows. It wraps a generic item holder and looks up the payment
 * activity views once, when the holder is built. It also keeps the click listener, typed as a
 * five-argument function.
 */
package app.adapters2

import hu.jalbenex.core.R
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import app.activity.RecentActivityClickListener
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.data.network.model.payment.PaymentStatus
import hu.jalbenex.core.domain.model.UserActivity
import hu.jalbenex.core.ui.common.RemoteTextView
import hu.jalbenex.core.util.analytics.event.RecentActivityDetailsTapEvent

class ActivityViewHolder(
    delegate: ItemViewHolder,
    tapHandler: RecentActivityClickListener
) : BaseDelegateHolder<UserActivity>(delegate) {

    /**
     * The listener is stored under a function type that takes a string, a transaction type, the
     * tapped view, a flag and a payment status. RecentActivityClickListener must be assignable to
     * this type.
     */
    val tapHandler: (String, RecentActivityDetailsTapEvent.TransactionType, View, Boolean, PaymentStatus) -> Unit =
        tapHandler
    /**
     * These lookups run once per holder, at construction, so each later bind only writes into the
     * cached views. The layout in the delegate must contain every one of these ids.
     */
    val iconView: ImageView = delegate.findViewById(R.id.payment_activity_icon)
    val titleView: RemoteTextView = delegate.findViewById(R.id.payment_activity_title)
    val subtitleView: TextView = delegate.findViewById(R.id.payment_activity_subtitle)
    val amountView: TextView = delegate.findViewById(R.id.payment_activity_amount)
    val dateView: TextView = delegate.findViewById(R.id.payment_activity_date)
    val priceView: TextView = delegate.findViewById(R.id.payment_activity_price)
    val buttonView: View = delegate.findViewById(R.id.buttonLayout)
    val separatorView: View = delegate.findViewById(R.id.separator)
}

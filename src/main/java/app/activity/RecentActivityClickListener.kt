package app.activity

import android.view.View
import hu.jalbenex.core.data.network.model.payment.PaymentStatus
import hu.jalbenex.core.util.analytics.event.RecentActivityDetailsTapEvent

// Opens the details of a tapped recent activity: its transaction id and type, the view the details screen grows
// from, whether it was a mobile payment, and its payment status.
typealias RecentActivityClickListener =
    (String, RecentActivityDetailsTapEvent.TransactionType, View, Boolean, PaymentStatus) -> Unit

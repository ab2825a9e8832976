package paymentdetails

import android.widget.TextView
import fuelamount.adapter.ItemDelegate
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.pap.paymentandbilling.PaymentDetailsButton
import hu.jalbenex.core.domain.model.pap.paymentandbilling.PaymentDetailsHeader

// Section header rows of the payment details lists.
object PaymentDetailsDelegate {
    @JvmStatic
    internal fun create() = ItemDelegate(
        R.layout.layout_payment_details_header,
        { item: Any?, _: List<Any?>, _: Int -> item is PaymentDetailsHeader },
        { holder: ItemViewHolder<Any> ->
            val title = holder.findView<TextView>(R.id.title)
            holder.bind { title.setText((holder.item as PaymentDetailsHeader).titleResource) }
        },
    )
}

// The button row at the end of a payment details list (e.g. "add a billing address").
object PaymentDetailsSummaryDelegate {
    @JvmStatic
    internal fun create() = ItemDelegate(
        R.layout.layout_payment_details_button,
        { item: Any?, _: List<Any?>, _: Int -> item is PaymentDetailsButton },
        { holder: ItemViewHolder<Any> ->
            val button = holder.findView<TextView>(R.id.button)
            button.setOnClickListener { (holder.item as PaymentDetailsButton).onClick() }
            holder.bind { button.setText((holder.item as PaymentDetailsButton).titleResource) }
        },
    )
}

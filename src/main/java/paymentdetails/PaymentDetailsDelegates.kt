package paymentdetails

import android.widget.TextView
import fuelamount.adapter.ItemDelegate
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.pap.paymentandbilling.PaymentDetailsButton
import hu.jalbenex.core.domain.model.pap.paymentandbilling.PaymentDetailsHeader

// Section header rows of the payment details lists.
object PaymentDetailsDelegate {
    @JvmStatic
    internal fun create() = ItemDelegate<Any, Any>(
        R.layout.layout_payment_details_header,
        { _: List<Any>, _: Int -> this is PaymentDetailsHeader },
        {
            val title = findView<TextView>(R.id.title)
            bind { title.setText((item as PaymentDetailsHeader).titleResource) }
        },
    )
}

// The button row at the end of a payment details list (e.g. "add a billing address").
object PaymentDetailsSummaryDelegate {
    @JvmStatic
    internal fun create() = ItemDelegate<Any, Any>(
        R.layout.layout_payment_details_button,
        { _: List<Any>, _: Int -> this is PaymentDetailsButton },
        {
            val button = findView<TextView>(R.id.button)
            button.setOnClickListener { (item as PaymentDetailsButton).onClick() }
            bind { button.setText((item as PaymentDetailsButton).titleResource) }
        },
    )
}

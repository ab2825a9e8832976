package rows

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import fuelamount.adapter.ItemDelegate
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.domain.model.pap.paymentandbilling.BillingAddressLoadingError
import hu.jalbenex.core.domain.model.pap.paymentandbilling.CardLoadingError
import hu.jalbenex.core.domain.model.pap.paymentandbilling.LoadingError
import hu.jalbenex.core.domain.model.pap.paymentandbilling.PaymentDetailsHeader
import hu.jalbenex.core.domain.model.pap.paymentandbilling.StoredCard
import hu.jalbenex.core.ui.common.RemoteTextView
import paymentdetails.PaymentDetailsSummaryDelegate
import paymentdetails.StoredCardBinder as StoredCardRowBinder

// Rows of the payment and billing details list: section headers, loading errors, stored cards, billing addresses and the
// sections' buttons.

// Both sections' headers (cards, billing details) are drawn alike.
val CardDetailsMatcher: (Any?, List<Any?>, Int) -> Boolean = { item, _, _ -> item is PaymentDetailsHeader }

val BillingAddressMatcher: (Any?, List<Any?>, Int) -> Boolean = { item, _, _ -> item is BillingAddressData }

// Shows the title of a section header.
class CardDetailsBinder : (ItemViewHolder<Any>) -> Unit {
    override fun invoke(holder: ItemViewHolder<Any>) {
        val title = holder.findView<TextView>(R.id.title)
        holder.bind { title.setText((holder.item as PaymentDetailsHeader).titleResource) }
    }
}

// Shows why the cards or the billing addresses could not be loaded.
class LoadingErrorBinder : (ItemViewHolder<Any>) -> Unit {
    override fun invoke(holder: ItemViewHolder<Any>) {
        val alert = holder.findView<TextView>(R.id.title)
        holder.bind { alert.setText((holder.item as LoadingError).alertResource) }
    }
}

object CardStatusDelegates {
    @JvmStatic
    internal fun createDelegate() = ItemDelegate<Any, Any>(
        R.layout.layout_payment_details_loading_error,
        { _: List<Any>, _: Int -> this is CardLoadingError || this is BillingAddressLoadingError },
        LoadingErrorBinder(),
    )
}

// The button that ends each section (add a card, add a billing address).
object BillingHeaderDelegates {
    @JvmStatic
    internal fun createDelegate() = PaymentDetailsSummaryDelegate.create()
}

// A stored card row: brand, masked number, expiry, default mark, and a menu to delete it or make it the default.
class StoredCardBinder(
    private val onDelete: (StoredCard) -> Unit,
    private val onMakeDefault: (StoredCard) -> Unit,
) : (ItemViewHolder<Any>) -> Unit {
    override fun invoke(holder: ItemViewHolder<Any>) {
        holder.bind(
            StoredCardRowBinder(
                holder.findView<ImageView>(R.id.brandIcon),
                holder,
                holder.findView<RemoteTextView>(R.id.maskedNumberText),
                holder.findView<RemoteTextView>(R.id.expiryText),
                holder.findView<ImageView>(R.id.defaultIcon),
                holder.findView<RemoteTextView>(R.id.defaultLabel),
                holder.findView<ImageView>(R.id.moreButton),
                holder.findView<ConstraintLayout>(R.id.container),
                { onMakeDefault(holder.item as StoredCard) },
                { onDelete(holder.item as StoredCard) },
            )
        )
    }
}

// A billing address row: its name and address, primary mark, and buttons to delete, edit or make it primary.
class BillingAddressBinder(
    private val onDelete: (Any?) -> Any?,
    private val onEdit: (Any?) -> Any?,
    private val onMarkPrimary: (Any?) -> Any?,
) : (ItemViewHolder<Any>) -> Unit {
    override fun invoke(holder: ItemViewHolder<Any>) {
        val name = holder.findView<TextView>(R.id.title)
        val primaryLabel = holder.findView<View>(R.id.defaultLabel)
        holder.findView<View>(R.id.delete_button).setOnClickListener { onDelete(holder.item as BillingAddressData) }
        holder.findView<View>(R.id.edit_button).setOnClickListener { onEdit(holder.item as BillingAddressData) }
        holder.findView<View>(R.id.primary_button).setOnClickListener { onMarkPrimary(holder.item as BillingAddressData) }
        holder.bind {
            val address = holder.item as BillingAddressData
            name.text = address.nameToDisplay
            primaryLabel.visibility = if (address.primaryBillingAddress == true) View.VISIBLE else View.GONE
        }
    }
}

/*
 * Acts as a one-argument callback whose behaviour is chosen by kind. Kind 0 takes a key string,
 * stores payment arguments on the confirmation view model and requests the payment methods. Kind 1
 * forwards the value to an event holder's dispatcher along with the holder's key. Any other kind
 * binds a recent-activity item view holder.
 */
package app.payment.methods

import android.os.Bundle
import app.adapters2.ActivityViewHolder
import app.adapters2.UserActivityBinder
import app.bundle.SubscriptionPaymentArgs
import app.ext.ViewUtils
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.fetchPaymentMethods
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationFragment
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationViewModel
import id.EventHolder
import mvi.BaseViewModel
import app.activity.RecentActivityClickListener

class FunctionDispatcher(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit {
        when (kind) {
            0 -> {
                val key = value as String
                val fragment = target as PurchaseFlowConfirmationFragment
                val viewModel = fragment.viewModel as PurchaseFlowConfirmationViewModel
                val context = fragment.requireContext()
                val bundle = Bundle()
                // The arguments are built from a fresh empty bundle and the given key.
                viewModel.paymentArgs = (SubscriptionPaymentArgs.Builder(context, bundle).setKey(key) as SubscriptionPaymentArgs.Builder).build()
                // Prefer the discounted price when one is set
                val discountedPrice = fragment.args.data.subscription.discountedPrice
                // With a discounted price of 800 and a price of 1000, methods are fetched for 800;
                // with a null discount they are fetched for 1000.
                val price = discountedPrice ?: fragment.args.data.subscription.price
                val confirmationViewModel = fragment.viewModel as PurchaseFlowConfirmationViewModel
                val currency = fragment.args.data.subscription.currency
                confirmationViewModel.launchExclusive { confirmationViewModel.fetchPaymentMethods(price, currency) }
                return Unit
            }
            1 -> {
                val holder = target as EventHolder
                holder.dispatcher.dispatch(value, holder.key)
                return Unit
            }
            else -> {
                // The value must be an item view holder; any other type throws ClassCastException
                // before anything is bound.
                val holder = value as ItemViewHolder<*>
                ViewUtils.setOutline(holder.findView<android.view.View>(2131362978))
                val listener = target as RecentActivityClickListener
                val viewHolder = ActivityViewHolder(holder, listener)
                holder.bind(UserActivityBinder(viewHolder, holder))
                return Unit
            }
        }
    }
}

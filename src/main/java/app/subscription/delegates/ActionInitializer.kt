/*
 * Runs one of three actions picked by initializerId, casting item and the invoked value to
 * whatever that id expects. Id 0 wires a view holder's retry button to call item and gives the
 * holder a bind action. Id 1 opens the terms and conditions link from a purchase confirmation
 * fragment. Any other id passes the value to a forwarder's receiver together with its tag. A wrong
 * type for the chosen id throws ClassCastException.
 */
package app.subscription.delegates

import hu.jalbenex.core.R
import app.subscription.holder.ItemViewHolder
import android.view.View
import hu.jalbenex.core.databinding.FragmentPurchaseFlowConfirmationBinding
import clicks.setOnSafeClickListener
import common.openGatewayLink
import ext.createLoadingIndicator
import forwarding.ValueForwarder
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationFragment
import hu.jalbenex.core.util.GatewayLinkType

// Runs one of several unrelated actions, chosen by [initializerId].
class ActionInitializer(
    private val item: Any,
    private val initializerId: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (initializerId) {
            0 -> {
                val viewHolder = value as ItemViewHolder
                viewHolder.findView<View>(R.id.retryActionButton).setOnSafeClickListener(
                    ClickActionListener(item as () -> Unit, 0)
                )
                // PromoCodeMapper with id 0 returns Unit whatever it gets, so binding this holder
                // does nothing with its payloads.
                viewHolder.bindAction = PromoCodeMapper(0) as (List<Any>) -> Unit
            }
            1 -> {
                val fragment = item as PurchaseFlowConfirmationFragment
                val context = fragment.requireContext()
                val type = GatewayLinkType.TERMS_AND_CONDITIONS
                // The `!!` throws if the fragment has no binding, so this case must run while the
                // fragment's view exists.
                val gtcInformation = (fragment.binding!! as FragmentPurchaseFlowConfirmationBinding).gtcInformation
                openGatewayLink(context, type, loadingIndicator = fragment.createLoadingIndicator(gtcInformation))
            }
            else -> {
                val forwarder = item as ValueForwarder
                forwarder.receiver.deliver(value, forwarder.tag)
            }
        }
    }
}

/*
 * Runs one of two actions chosen by modelId. Id 0 gives a section holder a nested recycler with
 * its own adapter and sets a bind action that refills that adapter. Any other id stores loaded
 * billing addresses on a purchase confirmation fragment's view model and then redraws the
 * fragment's billing address.
 */
package app.subscription.delegates

import hu.jalbenex.core.R
import app.subscription.holder.ItemViewHolder
import androidx.recyclerview.widget.RecyclerView
import app.ext.RecyclerSwipeListener
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationFragment
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationViewModel
import delegates.DelegateItem
import fuelamount.adapter.DelegatesAdapter

// modelId 0 sets up the active subscriptions section, any other value stores the loaded billing addresses.
class SectionInitializer(
    private val item: Any,
    private val modelId: Int
) : (Any?) -> Unit {

    override fun invoke(payload: Any?) {
        when (modelId) {
            0 -> {
                val sectionViewHolder = payload as ItemViewHolder
                val delegatesRecycler = sectionViewHolder.findView<RecyclerView>(R.id.delegatesRecycler)
                // Adds a RecyclerSwipeListener to the nested recycler as it is set up.
                delegatesRecycler.addOnItemTouchListener(RecyclerSwipeListener())
                // A fresh adapter is made per holder, built from item as the delegate set for the
                // nested rows.
                val adapter = DelegatesAdapter(item as DelegateItem)
                delegatesRecycler.adapter = adapter
                sectionViewHolder.bindAction = ActiveSubscriptionsUpdater(adapter, sectionViewHolder)
            }
            else -> {
                val addressList = payload as List<BillingAddressData>
                with(item as PurchaseFlowConfirmationFragment) {
                    (viewModel as PurchaseFlowConfirmationViewModel).billingAddressList = addressList
                    // The address list is stored first, so the redraw reads the new list.
                    bindBillingAddress()
                }
            }
        }

    }
}

/*
 * Click listener for a subscription's instance. When the instance id is missing, it shows an issue
 * message on the fragment's toast. Otherwise it launches, through the detail view model, a load of
 * the item by definition id and instance id.
 */
package app.subscription.clicks

import android.view.View
import mvi.launchExclusive
import hu.jalbenex.core.R
import databinding.FragmentSubscriptionDetailBinding
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailFragment
import hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailViewModel
import hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionItemLoader

class SubscriptionInstanceClickListener(private val fragment: SubscriptionDetailFragment, private val subscription: SubscriptionItem) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A null instance and a null instance id both take the toast branch.
        if (subscription.subscriptionInstance?.id == null) {
            (fragment.binding!! as FragmentSubscriptionDetailBinding).toast.showInfoSuccessToast(R.string.toast_subscription_issue_text, null, null)
        } else {
            val viewModel = fragment.viewModel as SubscriptionDetailViewModel
            // The instance id is known to be non-null here because of the check above.
            viewModel.launchExclusive { viewModel.SubscriptionItemLoader(subscription.id, subscription.subscriptionInstance.id) }
        }
    }

}

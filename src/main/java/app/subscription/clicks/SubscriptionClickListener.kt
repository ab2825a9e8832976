/*
 * Click listener that opens the loyalty card on the host MainActivity, passing the subscription's
 * id under EXTRA_SUBSCRIPTION_ID. requireActivity throws if the fragment is detached, and the cast
 * throws if the activity is not a MainActivity.
 */
package app.subscription.clicks

import android.os.Bundle
import android.view.View
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailFragment

class SubscriptionClickListener(private val fragment: SubscriptionDetailFragment, val subscription: SubscriptionItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        val subscriptionId = subscription.id
        val activity = fragment.requireActivity() as MainActivity
        activity.openLoyaltyCard(args = Bundle().apply {
            putString("EXTRA_SUBSCRIPTION_ID", subscriptionId)
        })
    }

}

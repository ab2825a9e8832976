/*
 * Builds a new delegates adapter on each call, with four row delegates for the subscriptions
 * screen: toolbar, subscription item, empty state and footer. Each delegate pairs a layout with a
 * matcher, which decides which list items it draws, and with an initializer that sets the row up.
 * The toolbar's back action pops the fragment's navigation back stack. Subscription taps go to the
 * fragment's OfferTapHandler, together with offer listeners taken from its view model.
 */
package subscriptions

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.adapter.DelegatesAdapter
import app.di.AutoLoginModel
import app.ext.openScreen
import app.subscription.delegates.EmptyStateInitializer
import app.subscription.delegates.EmptyStateMatcher
import app.subscription.delegates.SubscriptionItemMatcher
import app.subscription.delegates.SubscriptionAdapterDelegate
import app.subscription.delegates.SubscriptionsFooterItem
import app.toolbar.ToolbarAdapterDelegate
import app.toolbar.ToolbarViewTypeMatcher
import fuelamount.adapter.ItemDelegate
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.ui.profile.subscriptions.MySubscriptionsFragment
import hu.jalbenex.core.ui.rewards.RewardsData

/**
 * The "my subscriptions" list: the toolbar row, the customer's subscriptions (a tap opens one), the row telling
 * there are none, and the footer leading to the subscriptions on offer in the rewards tab.
 */
class AdapterFactory(private val fragment: MySubscriptionsFragment) : () -> DelegatesAdapter<List<AutoLoginModel>> {

    /**
     * The fragment's view model must be a SubscriptionsViewModel, or the cast throws when the
     * adapter is built.
     */
    override fun invoke(): DelegatesAdapter<List<AutoLoginModel>> = DelegatesAdapter(
        ItemDelegate<AutoLoginModel, AutoLoginModel>(
            R.layout.toolbar_view,
            ToolbarViewTypeMatcher,
            ToolbarAdapterDelegate { fragment.findNavController().popBackStack() }
        ),
        ItemDelegate<SubscriptionItem, AutoLoginModel>(
            R.layout.item_active_subscription,
            SubscriptionItemMatcher,
            SubscriptionAdapterDelegate(
                MySubscriptionsFragment.OfferTapHandler(fragment),
                (fragment.viewModel as SubscriptionsViewModel).offerListeners
            )
        ),
        ItemDelegate<AutoLoginModel, AutoLoginModel>(R.layout.item_subscriptions_empty, EmptyStateMatcher, EmptyStateInitializer()),
        ItemDelegate<AutoLoginModel, AutoLoginModel>(R.layout.item_subscriptions_footer, FooterMatcher) {
            itemView.setOnClickListener {
                // The whole footer row is the tap target. It passes a Serializable RewardsData
                // under the "rewardsData" key, with its start destination set to the subscriptions
                // one.
                val args = Bundle().apply {
                    putSerializable("rewardsData", RewardsData(startDestination = "START_DESTINATION_SUBSCRIPTIONS"))
                }
                fragment.openScreen(R.id.action_dashboard_to_rewards, args = args)
            }
        }
    )

    private companion object {
        // Matches by identity, so only the single SubscriptionsFooterItem instance gets the footer
        // row.
        val FooterMatcher: (Any?, List<Any>, Int) -> Boolean = { item, _, _ -> item === SubscriptionsFooterItem }
    }
}

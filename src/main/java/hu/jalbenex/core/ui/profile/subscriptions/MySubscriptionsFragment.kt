/*
 * Shows the user's subscriptions in a recycler view whose content follows the view model's state.
 * render maps the idle, loading and loaded states to the list and the full-screen loading view,
 * and the idle branch starts the load. A LoadFailed event instead shows an error toast and leaves
 * the screen. onResume reloads data that is already loaded, so returning to the screen refreshes
 * it. Two nested function objects, one for offer taps and one for opening rewards, carry the
 * fragment so they can reach its view model and navigation.
 */
package hu.jalbenex.core.ui.profile.subscriptions

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.di.AutoLoginModel
import app.ext.navigateWithOptionalElement
import app.ext.openScreen
import app.ext.popToStartDestination
import app.ext.prepareSharedElement
import app.ext.setBottomBarVisible
import app.ext.setToastMessage
import app.ext.trackScreenView
import app.subscription.delegates.EmptySubscriptionsItem
import app.subscription.delegates.SubscriptionsFooterItem
import base.BaseFragment
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentMySubscriptionsBinding
import hu.jalbenex.core.domain.model.CoreToolbarModel
import hu.jalbenex.core.domain.model.ErrorToastMessage
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.ui.rewards.RewardsData
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import java.io.Serializable
import mvi.UiEvent
import mvi.injectViewModel
import subscriptions.AdapterFactory
import subscriptions.LoadSubscriptionsAction
import subscriptions.OpenSubscriptionAction
import subscriptions.SubscriptionsIdle
import subscriptions.SubscriptionsLoaded
import subscriptions.SubscriptionsLoading
import subscriptions.SubscriptionsViewModel
import subscriptions.SubscriptionsViewState

class MySubscriptionsFragment : BaseFragment<FragmentMySubscriptionsBinding, SubscriptionsViewState, SubscriptionsViewModel>(FragmentMySubscriptionsBinding::bind) {

    /**
     * Built on first access through AdapterFactory(this), the same adapter instance is attached in
     * onViewCreated and refilled by showSubscriptions.
     */
    private val adapterLazy by lazy(AdapterFactory(this))

    override val layoutId = R.layout.fragment_my_subscriptions

    override fun createViewModel(): SubscriptionsViewModel = injectViewModel()

    override fun onEvent(event: UiEvent) {
        when (event) {
            is SubscriptionsViewModel.LoadFailed -> {
                setToastMessage(ErrorToastMessage(R.string.mol_prepaid_recharge_recharge_failed), null)
                // Popping to the start destination takes the user off this screen rather than
                // leaving an empty list behind the toast.
                findNavController().popToStartDestination()
            }
        }
    }

    override fun render(state: SubscriptionsViewState) {
        when (state) {
            is SubscriptionsIdle -> {
                // Passing null gives a list with just the toolbar and footer while the first load
                // has not yet produced data.
                showSubscriptions(null)
                binding.fullScreenLoadingView.root.isGone = true
                val rewardsViewModel = viewModel as SubscriptionsViewModel
                // Only the idle state starts a load from render, so loading and loaded renders do
                // not start another one.
                rewardsViewModel.launchExclusive(LoadSubscriptionsAction(rewardsViewModel))
            }
            is SubscriptionsLoading -> binding.fullScreenLoadingView.root.isVisible = true
            is SubscriptionsLoaded -> {
                binding.fullScreenLoadingView.root.isGone = true
                showSubscriptions(state.subscriptions)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showSubscriptions(subscriptions: List<SubscriptionItem>?) {
        val items = mutableListOf<AutoLoginModel>(
            CoreToolbarModel(R.string.menu_my_subscriptions, true)
        )
        if (subscriptions != null) {
            if (subscriptions.isEmpty()) {
                items.add(EmptySubscriptionsItem)
            } else {
                items.addAll(subscriptions)
            }
        }

        items.add(SubscriptionsFooterItem)

        adapterLazy.items = items
        adapterLazy.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()

        trackScreenView(ScreenName.MY_SUBSCRIPTIONS)

        val viewModel = viewModel as SubscriptionsViewModel
        // Idle is excluded because render already starts the load there.
        if (viewModel.state is SubscriptionsLoaded) {
            viewModel.launchExclusive(LoadSubscriptionsAction(viewModel))
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        prepareSharedElement(view)

        setBottomBarVisible(true)

        binding.recyclerView.adapter = adapterLazy
        binding.recyclerView.setHasFixedSize(true)

        val viewModel = viewModel as SubscriptionsViewModel
        // Hooks the view model's offer listeners to this recycler view and the hosting activity.
        viewModel.offerListeners.attach(binding.recyclerView, requireActivity())
    }

    /**
     * Handles a tap on a subscription row. It reports the tap with the my_subscriptions location
     * and the row position, then navigates to that subscription, passing the tapped view as the
     * optional shared element.
     */
    class OfferTapHandler(
        private val receiver: MySubscriptionsFragment
    ) : (SubscriptionItem, View, Int) -> Unit {
        override fun invoke(
            subscriptionItem: SubscriptionItem,
            view: View,
            position: Int
        ) {
            val viewModel = receiver.viewModel as SubscriptionsViewModel
            viewModel.offerListeners.trackTap(
                subscriptionItem.getOfferTapEvent(
                    BaseOfferEvent.Location.my_subscriptions,
                    position
                )
            )

            receiver.navigateWithOptionalElement(
                OpenSubscriptionAction(subscriptionItem),
                view,
                false
            )
        }
    }

    /**
     * Opens the rewards screen with RewardsData whose start destination marks that it came from
     * subscriptions.
     */
    class RewardsNavigator(
        private val receiver: MySubscriptionsFragment
    ) : () -> Unit {
        override fun invoke() {
            val rewardsData = RewardsData(startDestination = "START_DESTINATION_SUBSCRIPTIONS")
            val bundle = Bundle()
            // Stored as Parcelable or Serializable, whichever the rewards data supports
            if (Parcelable::class.java.isAssignableFrom(RewardsData::class.java)) {
                bundle.putParcelable("rewardsData", rewardsData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RewardsData::class.java)) {
                bundle.putSerializable("rewardsData", rewardsData as Serializable)
            }
            receiver.openScreen(R.id.rewardsFragment, args = bundle)
        }
    }
}

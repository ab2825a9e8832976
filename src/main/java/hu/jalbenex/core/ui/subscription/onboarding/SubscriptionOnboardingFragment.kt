/*
 * Shows subscription onboarding as a pager with tab indicators, a next button and a skip text,
 * bound through SubscriptionOnboardingBinder. onViewCreated hides the bottom bar, fills the pager
 * from onboardingPages, links the tabs to the pager, and wires the click listeners plus a deferred
 * page-setup runnable. onStartClicked records that onboarding was displayed. It then goes to
 * subscription details when a subscriptionItem argument exists; otherwise it returns to the start
 * destination and opens rewards.
 */
package hu.jalbenex.core.ui.subscription.onboarding

import app.adapter.DelegatesAdapter
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.SubscriptionOnboardingBinding
import app.subscription.delegates.OnboardingItemInitializer
import app.subscription.delegates.OnboardingItemMatcher
import app.ext.navigateSafe
import app.ext.openScreen
import app.ext.popToStartDestination
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.ui.rewards.RewardsData
import fuelamount.adapter.ItemDelegate
import java.io.Serializable
import timber.log.Timber
import mvi.BaseViewModel
import app.subscription.onboarding.ActionSubscriptionOnboardingToSubscriptionDetails
import app.subscription.onboarding.OnboardingNextClickListener
import onboarding.OnboardingPageSetupRunnable
import onboarding.OnboardingPagesProvider
import onboarding.OnboardingSkipClickListener
import app.subscription.onboarding.OnboardingTabTextListener
import app.subscription.onboarding.OnboardingValueProvider
import app.subscription.onboarding.SubscriptionOnboardingFragmentArgs
import app.subscription.onboarding.SubscriptionOnboardingState
import app.subscription.onboarding.SubscriptionOnboardingStateKey
import app.subscription.onboarding.SubscriptionOnboardingViewModel
import clicks.bindClick
import mvi.viewModel

internal open class SubscriptionOnboardingFragment :
    BaseFragment<SubscriptionOnboardingBinding, SubscriptionOnboardingState, BaseViewModel<SubscriptionOnboardingState>>(SubscriptionOnboardingBinder) {

    private val navArgs by navArgs<SubscriptionOnboardingFragmentArgs>()

    final override val layoutId: Int get() {
        return R.layout.subscription_onboarding
    }

    final override fun createViewModel(): BaseViewModel<SubscriptionOnboardingState> {
        // onStartClicked casts viewModel back to SubscriptionOnboardingViewModel to reach
        // persistentDataSource.
        return viewModel<SubscriptionOnboardingViewModel>()
    }

    final override fun render(viewState: SubscriptionOnboardingState) {
        // The single handled state has an empty branch, so rendering changes no views.
        when (viewState) {
            SubscriptionOnboardingStateKey -> {
            }
        }
    }

    /**
     * Marks the onboarding as shown, then opens the subscription details or the rewards screen.
     */
    fun onStartClicked() {
        (viewModel as SubscriptionOnboardingViewModel).persistentDataSource.isSubscriptionOnboardingFirstDisplay = false

        if (navArgs.subscriptionItem != null) {
            findNavController().navigateSafe(
                ActionSubscriptionOnboardingToSubscriptionDetails(navArgs.subscriptionItem!!),
                null,
            )
        } else {
            // Popping first places the rewards screen directly above the start destination.
            findNavController().popToStartDestination()
            val rewardsData = RewardsData(startDestination = "START_DESTINATION_SUBSCRIPTIONS")
            val bundle = Bundle()
            // Chooses the Bundle put method by which interface RewardsData implements. If it
            // implements neither, the bundle stays empty and rewards opens without a "rewardsData"
            // entry.
            if (Parcelable::class.java.isAssignableFrom(RewardsData::class.java)) {
                bundle.putParcelable("rewardsData", rewardsData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RewardsData::class.java)) {
                bundle.putSerializable("rewardsData", rewardsData as Serializable)
            }
            openScreen(
                R.id.action_dashboard_to_rewards,
                args = bundle,
            )
        }
    }

    /**
     * Computed on first access. The adapter, its item initializer and the page callback's
     * last-page check all read this same list.
     */
    val onboardingPages by lazy(OnboardingPagesProvider(this, 0))
    /**
     * A Lazy object rather than a delegate, so its value is computed only when .value is read.
     */
    val subscriptionLazy = lazy(OnboardingValueProvider(this, 0))

    final override fun onResume() {
        super.onResume()
        // Placed in onResume, so the view is tracked each time the screen returns to the
        // foreground, not just once.
        trackScreenView(ScreenName.SUBSCRIPTION_ONBOARDING)
    }

    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setBottomBarVisible(false)

        val onboardingAdapter = DelegatesAdapter<List<Any>>(
            ItemDelegate<Any, Any>(
                R.layout.onboarding_item,
                OnboardingItemMatcher,
                OnboardingItemInitializer(onboardingPages),
            ),
        )
        onboardingAdapter.items = onboardingPages
        binding.pager.adapter = onboardingAdapter

        // If attaching the mediator throws NoSuchFieldError, the error is logged and the tabs are
        // hidden, so the pager still works without indicators.
        try {
            TabLayoutMediator(
                binding.tabLayout,
                binding.pager,
                OnboardingTabTextListener(this),
            ).attach()
        } catch (e: NoSuchFieldError) {
            Timber.e(e)
            binding.tabLayout.visibility = View.GONE
        }
        binding.button.bindClick(OnboardingNextClickListener(this, 0))
        // Posting defers the page setup to the pager's message queue, so it runs after
        // onViewCreated returns.
        binding.pager.post(OnboardingPageSetupRunnable(this))
        binding.skipText.bindClick(OnboardingSkipClickListener(this))
    }
}

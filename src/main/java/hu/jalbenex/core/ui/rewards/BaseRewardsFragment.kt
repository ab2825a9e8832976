/*
 * Base for the rewards page fragments: it injects its dependencies, keeps the latest
 * RewardsViewState and reacts to the view model's loyalty error events. Subclasses supply the
 * SwipeRefreshLayout, which onResume uses to show the refresh spinner again when a swipe refresh
 * is still loading. Offer taps are logged to the analytics tracker with the rewards location.
 */
package hu.jalbenex.core.ui.rewards

import android.os.Bundle
import android.view.View
import app.adapters2.AdapterDelegateFactory
import app.analytics2.HitBoxTracker
import base.BaseFragment
import app.data.AppPreferences
import app.ext.getCoreApplication
import app.ext.setScrollToTopListener
import hu.jalbenex.core.R
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import hu.jalbenex.core.util.analytics.event.TapOfferEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import app.rewards.PositionChangedListener
import app.rewards.RewardsViewState
import app.rewards.SwipeRefreshLoading
import mvi.UiEvent
import app.di.RateTheAppManager
import app.core.Refreshable
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

abstract class BaseRewardsFragment<VB : ViewBinding>(bindingMethod: (View) -> VB) :
    BaseFragment<VB, RewardsViewState, RewardsViewModel>(bindingMethod), Refreshable {

    @Inject
    lateinit var analyticsManager: HitBoxTracker

    @Inject
    lateinit var rateTheAppManager: RateTheAppManager

    @Inject
    lateinit var navigator: AdapterDelegateFactory

    /** The injected factory of the list delegates that the rewards pages show. */
    val delegateProvider: AdapterDelegateFactory
        get() = navigator

    @Inject
    lateinit var persistentDataSource: AppPreferences

    private val pendingJobs = mutableListOf<Job>()

    /**
     * Set by updateViewState; stays null until the first state arrives, so onResume then shows no
     * refresh spinner.
     */
    protected var viewState: RewardsViewState? = null

    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout?

    fun trackOfferEvent(
        offerType: BaseOfferEvent.OfferType,
        offerName: String,
        offerId: String?,
        offerPosition: Int,
        isMowLoyaltyOffer: Boolean
    ) {
        // The location is always rewards; the other values are passed through as given.
        analyticsManager.logEvent(
            TapOfferEvent(
                offerType, offerName, offerId, BaseOfferEvent.Location.rewards, offerPosition, isMowLoyaltyOffer
            )
        )
    }

    override fun handleEvent(event: UiEvent) {
        super.handleEvent(event)
        when (event) {
            is RewardsViewModel.LoyaltyErrorEvent -> if (isResumed) {
                // If the parent does not implement PositionChangedListener, the message is not
                // shown anywhere.
                val positionChangedListener = if (parentFragment is PositionChangedListener) {
                    parentFragment as PositionChangedListener
                } else {
                    null
                }
                // With data already on screen, the message says the loyalty data failed to update;
                // with nothing loaded, it says the rewards failed to load.
                val message = if (event.isDataAvailable) {
                    R.string.rewards_failed_to_update_loyalty_data
                } else {
                    R.string.rewards_failed_to_load_rewards_data
                }
                positionChangedListener?.onPositionChanged(message)
            }
            else -> Unit
        }
    }

    override fun updateViewState(viewState: RewardsViewState) {
        this.viewState = viewState
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before the base
        // class's onCreate runs. The method is final, so subclasses cannot change this order.
        getCoreApplication().beginInjection(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The spinner is switched back on here because the view may have been rebuilt while the
        // swipe refresh was still loading.
        if (viewState is SwipeRefreshLoading) {
            getSwipeRefreshLayout()?.let { swipeRefreshLayout ->
                swipeRefreshLayout.isEnabled = true
                swipeRefreshLayout.isRefreshing = true
            }
        }
        setScrollToTopListener(this)
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        pendingJobs.clear()
    }
}

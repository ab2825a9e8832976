/*
 * Shows the partner offers list. render turns each PromotionsViewState into the adapter's item
 * list and the swipe-to-refresh state. The adapter is built lazily by OffersItemsFactory and
 * attached in onViewCreated. A pull to refresh asks the view model to load offers again, and the
 * new states come back through render. The view model comes from the CoreApplication injector's
 * factory, and for a Failure variant it is scoped to the parent fragment.
 */
package ui.telletix

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.adapter.DelegatesAdapter
import app.core.CoreApplication
import app.core.Refreshable
import app.ext.getLocalizedString
import app.promotions.TelleTixIdle
import app.promotions.TelleTixLoading
import app.promotions.TelleTixReady
import app.promotions.PromotionsListViewModel
import app.promotions.PromotionsViewState
import app.promotions.SwipeRefreshLoading
import base.BaseFragment
import app.ui.listeners.GarnoDexListItem
import app.ui.listeners.TelleTixHeader
import app.ui.listeners.TelleTixLoadingItem
import app.di.AutoLoginModel
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentRewardsTelleTixBinding
import hu.jalbenex.core.domain.model.ErrorView
import hu.jalbenex.core.domain.model.GarnoDexShimmerLoadingView
import mvi.MviFragment
import mvi.Variant

private typealias PromotionListVM = PromotionsListViewModel

internal class TelleTixFragment :
    BaseFragment<FragmentRewardsTelleTixBinding, PromotionsViewState, PromotionListVM>(FragmentRewardsTelleTixBinding::bind),
    Refreshable {

    override val layoutId: Int get() = R.layout.fragment_rewards_telle_tix



    /**
     * Built lazily, so the factory first runs when onViewCreated attaches the adapter; the cast to
     * the item type is not checked.
     */
    @Suppress("UNCHECKED_CAST")
    private val adapter: DelegatesAdapter<List<AutoLoginModel>> by lazy {
            OffersItemsFactory(this).invoke() as DelegatesAdapter<List<AutoLoginModel>>
            }

    override fun createViewModel(): PromotionListVM {
        val variant: Variant = Variant.Failure.PARENT_FALLBACK
        // Throws if the fragment has no context or the Application does not extend
        // CoreApplication.
        val factory = (context?.applicationContext as? CoreApplication)?.injector?.viewModelFactory()
            ?: throw IllegalStateException(
                "${MviFragment::class.simpleName} should not be used without an Application that inherits from CoreApplication"
            )

        // Default would scope the view model to this fragment. The Failure branch scopes it to the
        // parent fragment so both share one instance, and it throws if there is no parent.
        val provided = when (variant) {
            Variant.Default -> ViewModelProvider(this, factory)[PromotionListVM::class.java]
            is Variant.Failure -> {
                val parent = parentFragment ?: throw IllegalStateException("No parent Fragment")
                // The parent scope may share the view model under an explicit key
                val key = variant.message
                if (key != null) {
                    ViewModelProvider(parent, factory)[key, PromotionListVM::class.java]
                } else {
                    ViewModelProvider(parent, factory)[PromotionListVM::class.java]
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }

        return provided
    }

    override fun render(viewState: PromotionsViewState) {
        when (viewState) {
            is TelleTixReady -> {
                val offers = viewState.telleTixPagerData?.telleTixData?.offersList
                val customer = viewModel.persistentDataSource.customer
                // A missing customer counts as not having accepted the consent.
                val isTelleTixConsentAccepted = customer?.isTelleTixConsentAccepted ?: false

                // The order of checks matters: without consent the loading item is shown even when
                // offers exist. After that, null offers show the backend error item and an empty
                // list shows the placeholder item.
                when {
                    !isTelleTixConsentAccepted -> {
                        adapter.items = listOf(TelleTixLoadingItem())
                    }
                    offers == null -> {
                        adapter.items = listOf(ErrorView.PARTNER_OFFERS_BACKEND)
                    }
                    offers.isEmpty()-> {
                        adapter.items = listOf(GarnoDexListItem())
                    }
                    else -> {
                        // Nulls are dropped. An offer flagged both available and teaser appears in
                        // both sections, and one flagged neither appears in none.
                        val availableOffersList = offers.filterNotNull().filter { it.isAvailable }
                        val teaserOffersList = offers.filterNotNull().filter { it.isTeaser }
                        val availableOffersHeader = getLocalizedString(R.string.available_offers_header, false)
                        val teaserOffersHeader = getLocalizedString(R.string.upcoming_offers_header, false)

                        // The shared viewModel.items list is rebuilt in place. For example, offers
                        // [A available, null, T teaser] give [available header, A, upcoming
                        // header, T]. A section with no offers gets no header.
                        with(viewModel.items) {
                            clear()
                            if (availableOffersList.isNotEmpty()) {
                                add(TelleTixHeader(availableOffersHeader))
                                addAll(availableOffersList)
                            }
                            if (teaserOffersList.isNotEmpty()) {
                                add(TelleTixHeader(teaserOffersHeader))
                                addAll(teaserOffersList)
                            }
                            // Only entries that are AutoLoginModel reach the adapter; anything
                            // else in the list is left out of what is shown.
                            adapter.items = filterIsInstance<AutoLoginModel>()
                        }
                    }
                }

                // Every branch replaces the whole list, so the full data set is refreshed rather
                // than diffed.
                adapter.notifyDataSetChanged()

                viewBinding.refreshLayout.apply {
                    // This stops any refresh spinner. The final enabled state follows
                    // isInternetAvailable, so pull to refresh is off while offline.
                    isRefreshing = false
                    isEnabled = true
                    isEnabled = viewState.isInternetAvailable
                }
            }

            is TelleTixLoading -> {
                // Pull to refresh is disabled while the shimmer placeholder fills the list.
                viewBinding.refreshLayout.isEnabled = false
                adapter.items = listOf(GarnoDexShimmerLoadingView)
                adapter.notifyDataSetChanged()
            }

            is TelleTixIdle -> {
                // Idle only disables pull to refresh and leaves the current items as they are.
                viewBinding.refreshLayout.isEnabled = false
            }

            is SwipeRefreshLoading -> {
                // A swipe refresh keeps the current list on screen and only shows the spinner
                // until the next Ready state clears it.
                viewBinding.refreshLayout.apply {
                    isEnabled = true
                    isRefreshing = true
                }
            }
        }
    }

    override fun scrollToTop() {
        // Does nothing when the binding is null, for example when no view exists.
        _binding?.garnoDexRecyclerView?.scrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            garnoDexRecyclerView.adapter = adapter
            refreshLayout.setOnRefreshListener {
                viewModel.loadOffers(true, true)
            }
            // The enter transition waits until the list is about to draw, so its views exist for
            // shared-element matching. The listener returns true so drawing continues, and it
            // stays registered, so it runs on every later pre-draw as well.
            postponeEnterTransition()
            garnoDexRecyclerView.viewTreeObserver.addOnPreDrawListener { startPostponedEnterTransition(); true }
        }

        viewModel.apply {
            // Scroll tracking for analytics is attached to the list once the view exists.
            analyticsManager.attachScrollListeners(viewBinding.garnoDexRecyclerView, requireActivity())
        }
    }
}

/*
 * Shows promotions as tabs in a ViewPager2 linked to a TabLayout. The tabs are driven by the view
 * states and one-off events that PromotionsListViewModel delivers through BaseFragment's render
 * and handleEvent. On Initialized the fragment either starts an offer load, when partner offers
 * are enabled, or builds one fixed, non-swipeable tab set. Later states rebuild the adapter only
 * when they carry pager data. updateTabs keeps promoCodes, refreshing and pageNumber in the view
 * model, so tabs are rewired only on change and the selected page survives rebuilds.
 */
package hu.jalbenex.core.ui.profile.promotions

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import app.ext.applyEdgeMargins
import app.ext.isFeatureEnabled
import app.ext.navigateIfNotSelf
import app.ext.observeResult
import app.ext.openScreen
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.databinding.FragmentPromotionsListBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.ui.rewards.RewardsData
import kotlin.jvm.internal.FunctionReferenceImpl
import mvi.UiEvent
import mvi.daggerViewModel
import promotions.Initialized
import promotions.PartnerOffersLoaded
import app.promotions.TelleTixReady
import app.promotions.PromotionsEnterRunnable
import app.promotions.PromotionsListFragmentArgs
import app.promotions.PromotionsListViewModel
import app.promotions.PromotionsPageChangeCallback
import app.promotions.PromotionsPreDrawListener
import app.promotions.PromotionsTabSelectedListener
import app.promotions.PromotionsTabsAdapter
import app.promotions.PromotionsViewState
import promotions.StopOffersLoading
import app.promotions.SwipeRefreshLoading
import java.io.Serializable

class PromotionsListFragment :
    BaseFragment<FragmentPromotionsListBinding, PromotionsViewState, PromotionsListViewModel>(BINDER) {

    //get the arguments passed to this fragment
    private val navArgs: PromotionsListFragmentArgs by navArgs()

    /**
     * Opens this screen from another fragment, passing the optional promo code under the
     * "promoCode" bundle key; a null code is stored as a null string entry.
     */
    object Navigator {
        fun navigateToPromotions(source: Fragment, promoCode: String? = null) {
            val navController = source.findNavController()
            val data = Bundle().apply { putString("promoCode", promoCode) }
            navController.navigateIfNotSelf(R.id.promotionsListFragment, data)
        }
    }

    /**
     * Stores the selected page in the view model so updateTabs can reselect it after the adapter
     * is replaced; lazy so onStart and onStop register and unregister the same instance.
     */
    private val pageCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.pageNumber = position
            }
        }
    }

    /**
     * Reassigned on each render branch that rebuilds tabs and read by updateTabs, so it must be
     * set before updateTabs is called.
     */
    lateinit var adapter: PromotionsTabsAdapter

    /**
     * Kept so the previous mediator can be detached before a new one links the tab layout to a new
     * adapter.
     */
    private var tabMediator: TabLayoutMediator? = null

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.PROMOTIONS)
    }

    override val layoutId: Int = R.layout.fragment_promotions_list

    override fun handleEvent(event: UiEvent) {
        when (event) {
            is PromotionsListViewModel.RetryEvent -> {
                val data = RewardsData(
                    startDestination = "START_DESTINATION_COUPONS"
                )
                val bundle = Bundle()
                // Picks putParcelable or putSerializable by checking at runtime which interface
                // RewardsData implements; Parcelable is checked first, and if neither matches the
                // bundle is sent without a "rewardsData" entry.
                if (Parcelable::class.java.isAssignableFrom(RewardsData::class.java)) {
                    bundle.putParcelable("rewardsData", data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RewardsData::class.java)) {
                    bundle.putSerializable("rewardsData", data as Serializable)
                }
                openScreen(R.id.rewardsFragment, false, bundle)
            }
            is PromotionsListViewModel.OffersLoadedEvent -> {
                // Forces a reload without showing a loading indicator.
                viewModel.loadOffers(forceRefresh = true, showLoading = false)
            }
            is PromotionsListViewModel.LoadingEvent -> {
                // LoadingEvent, ErrorEvent and ClearEvent all show the same no-vouchers message.
                binding.toast.showError(customMessageId = R.string.no_vouchers)
            }
            is PromotionsListViewModel.ErrorEvent -> {
                binding.toast.showError(customMessageId = R.string.no_vouchers)
            }
            is PromotionsListViewModel.ClearEvent -> {
                binding.toast.showError(customMessageId = R.string.no_vouchers)
            }
        }
    }

    override fun createViewModel() = daggerViewModel<PromotionsListViewModel>()

    override fun render(viewState: PromotionsViewState) {
        when (viewState) {
            is Initialized -> {
                // With partner offers enabled, Initialized only starts a load, and tabs are built
                // later by the loaded states; otherwise the tabs are built immediately from the
                // promo code argument.
                if (isFeatureEnabled(Feature.PARTNER_OFFERS)) {
                    viewModel.loadOffers(forceRefresh = false, showLoading = true)
                } else {
                    adapter = PromotionsTabsAdapter(
                        this,
                        navArgs.promoCode,
                        requireContext()
                    )
                    updateTabs()
                    // In this branch swiping is disabled and the tab strip hidden, so the user
                    // cannot switch pages.
                    binding.pager.isUserInputEnabled = false
                    binding.tabLayout.isVisible = false
                }
            }
            is SwipeRefreshLoading -> {
                // When pager data is null, the current adapter and tabs stay as they are.
                if (viewState.telleTixPagerData != null) {
                    adapter = PromotionsTabsAdapter(
                        this,
                        navArgs.promoCode,
                        requireContext()
                    )
                    updateTabs()
                }
            }
            is PartnerOffersLoaded -> {
                if (viewState.telleTixPagerData != null) {
                    adapter = PromotionsTabsAdapter(
                        this,
                        navArgs.promoCode,
                        requireContext()
                    )
                    updateTabs()
                }
            }
            is TelleTixReady -> {
                // The analytics event and the enter runnable below run only while the fragment is
                // resumed; otherwise this state still rebuilds tabs and may trigger a reload.
                if (isResumed) {
                    // Report the rewards opening once the partner offers are ready
                    viewModel.analyticsManager.sendRewardsOpenEvent()
                }
                if (viewState.telleTixPagerData != null) {
                    adapter = PromotionsTabsAdapter(
                        this,
                        navArgs.promoCode,
                        requireContext()
                    )
                    updateTabs()
                }

                val isInternetAvailable = viewState.isInternetAvailable
                val isValid = viewState.isValid
                // For example, online with invalid data calls loadOffers(true, false), while
                // offline with invalid data, or any state with valid data, skips the reload.
                if (isInternetAvailable && !isValid) {
                    viewModel.loadOffers(forceRefresh = true, showLoading = false)
                }

                if (isResumed && isValid) {
                    // Posted to the pager's message queue, so the runnable runs after this render
                    // call has returned.
                    binding.pager.post(PromotionsEnterRunnable(this@PromotionsListFragment))
                }
            }
        }
    }

    private fun updateTabs() {
        // Compares saved labels with the new adapter's labels: saved [A, B] against new [A, B, C]
        // differ, so the pager is rewired, while equal lists skip all work unless refreshing is
        // set. Clearing refreshing means one refresh request forces exactly one rewire.
        if (viewModel.promoCodes != adapter.tabs.map { it.tabLabel } || viewModel.refreshing) {
            viewModel.refreshing = false
            viewModel.promoCodes = adapter.tabs.map { it.tabLabel }
            binding.pager.adapter = adapter

            // Detaching first stops the old mediator from reacting to the pager and tab layout it
            // was attached to.
            tabMediator?.detach()
            tabMediator = TabLayoutMediator(
                binding.tabLayout,
                binding.pager,
                PromotionsTabSelectedListener(
                    this,
                    viewModel.promoCodes
                )
            ).apply { attach() }

            // Reselects the page saved by pageCallback; if that index is beyond the new tab count,
            // getTabAt returns null and no tab is selected here.
            binding.tabLayout.getTabAt(viewModel.pageNumber)?.select()
            binding.tabLayout.applyEdgeMargins()
        }
    }

    override fun onStart() {
        super.onStart()
        binding.pager.registerOnPageChangeCallback(pageCallback)
    }

    override fun onStop() {
        super.onStop()
        // Stops offer loading when the fragment leaves the screen, before the page callback is
        // removed.
        viewModel.launchExclusive(StopOffersLoading(viewModel))
        binding.pager.unregisterOnPageChangeCallback(pageCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The enter transition waits until the pager is about to be drawn
        with(binding) {
            postponeEnterTransition()
            pager.viewTreeObserver.addOnPreDrawListener(
                PromotionsPreDrawListener(this@PromotionsListFragment)
            )

            binding.pager.registerOnPageChangeCallback(
                PromotionsPageChangeCallback(this@PromotionsListFragment)
            )

        }

        // Any result posted under "PARTNER_OFFER_EXPIRED" triggers a silent forced reload; the
        // result value itself is ignored.
        observeResult<Any>("PARTNER_OFFER_EXPIRED") {
            viewModel.loadOffers(forceRefresh = true, showLoading = false)
        }
    }

    private companion object {
        /**
         * Passed to BaseFragment's constructor; it holds no state, so one shared instance serves
         * every fragment.
         */
        val BINDER = ViewBinder()
    }

    private class ViewBinder : Function1<View, FragmentPromotionsListBinding> {

        /**
         * Binds to an existing view without inflating a layout.
         */
        override fun invoke(p0: View): FragmentPromotionsListBinding {
            return FragmentPromotionsListBinding.bind(p0)
        }
    }
}

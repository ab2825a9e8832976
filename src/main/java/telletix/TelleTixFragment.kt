/*
 * Shows the partner-offer rewards list, rebuilding it each time RewardsViewModel pushes a
 * RewardsViewState into updateViewState. Each state either swaps the adapter's items for a single
 * placeholder (shimmer, consent prompt, error, empty) or for the offer list the view model builds,
 * and sets the swipe-refresh flags to match. The lazy adapter renders each item with the delegate
 * whose match rule fits it. The nested handler classes keep a reference to this fragment and pass
 * taps and load requests on to analytics, navigation or the view model. updateViewState and
 * onViewCreated use binding!!, so they must only run while the view binding exists.
 */
package telletix

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ext.getLocalizedString
import app.ext.observeResult
import app.ext.sharedElementOptions
import app.di.AutoLoginModel
import gateway.launch
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentRewardsTelleTixBinding
import hu.jalbenex.core.domain.model.ErrorView
import hu.jalbenex.core.domain.model.GarnoDexItem
import hu.jalbenex.core.domain.model.GarnoDexShimmerLoadingView
import hu.jalbenex.core.ui.partnerofferdetails.GarnoDexDetailFragment
import hu.jalbenex.core.ui.rewards.BaseRewardsFragment
import hu.jalbenex.core.ui.rewards.RewardsViewModel
import hu.jalbenex.core.ui.rewards.TabName
import hu.jalbenex.core.util.GatewayLinkType
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import hu.jalbenex.core.util.analytics.event.TapOfferEvent
import app.ui.listeners.GarnoDexListItem
import app.ui.listeners.TelleTixHeader
import app.ui.listeners.TelleTixLoadingItem
import mvi.Variant
import mvi.getViewModel
import refresh.RefreshListener
import app.rewards.LoadingState
import app.rewards.RewardsReadyState
import app.rewards.RewardsViewState
import app.rewards.ShimmerLoading
import app.rewards.SwipeRefreshLoading

class TelleTixFragment :
    BaseRewardsFragment<FragmentRewardsTelleTixBinding>(
        bindingMethod = FragmentRewardsTelleTixBinding::bind,
    ) {

    /**
     * Built on first access, from onViewCreated or updateViewState. TelleTixLoadingItem fits two
     * match rules: the gateway link delegate, only when a customer is stored, and the logout
     * layout delegate. Both error delegates retry through loadPdata.
     */
    val adapter by lazy {
        DelegatesAdapter<List<AutoLoginModel>>(
            compoundDelegate(
                alignTeaserToTelleTixDelegate(
                    logInOutGarnoDexDelegate(
                        layoutRes = R.layout._item_partner_offer,
                        clickListener = OfferClickHandler(this),
                    ),
                ),
                logInOutGatewayLinkViewDelegate(
                    viewRes = R.layout._item_gateway_link,
                    clickListener = GatewayLinkClickHandler(this),
                    matches = { it is TelleTixLoadingItem && viewModel.persistentDataSource.customer != null },
                ),
                logInOutGradientCoverDelegate(
                    viewRes = R.layout._partner_offers_curved_background,
                    backgroundDrawable = R.drawable.background_gradient_partner_offers,
                    placeTop = true,
                ),
                logInOutErrorDelegate(
                    viewRes = R.layout._partner_offers_error_layout,
                    clickListener = { loadPdata() },
                    logInText = { context?.getString(R.string.all_err2_cta) },
                    logInDescription = { context?.getString(R.string.err_partner_offers_error_box_text) },
                    logInIcon = { R.drawable.ic_data_load_error },
                    logInConstraint = R.id.no_data_layout,
                    matches = { it is ErrorView },
                ),
                logInOutErrorDelegate(
                    viewRes = R.layout._partner_offers_bank_card_layout,
                    clickListener = { loadPdata() },
                    logInText = { context?.getString(R.string.telleTix_error_telletix_button_text) },
                    logInDescription = { context?.getString(R.string.telleTix_error_maybelater_text) },
                    logInIcon = { R.drawable.ic_mol_card_sad_solid_orange_46dp },
                    logInConstraint = R.id.partner_offers_no_bank_card,
                    matches = { it is GarnoDexListItem },
                ),
                logInErrorDelegate(
                    viewRes = R.layout._partner_offers_logout_layout,
                    clickListener = { logInDelegate(this) },
                    logInText = { context?.getString(R.string.logIn_cta) },
                    logInDescription = { context?.getString(R.string.re_14_login_login_box_text) },
                    logInIcon = { R.drawable.background_coupons_loading },
                    logInConstraint = R.id.logout_group,
                    matches = { it is TelleTixLoadingItem },
                ),
                telleTixShimmerLoadingDelegate(layoutRes = R.layout._item_partner_offer_shimmer),
                loadActionDelegate(
                    isEnabled = { viewState is ShimmerLoading },
                    action = LoadOffersAction(this),
                ),
            ),
        ).apply {
            // A TelleTixHeader with an empty label is not treated as a header.
            header { it is TelleTixHeader && it.label.isNotEmpty() }
            footer { it is TelleTixLoadingItem }
        }
    }

    override val layoutId: Int get() = R.layout._children_list

    override fun createViewModel() = getViewModel<RewardsViewModel>(Variant.Parent.DEFAULT)

    /**
     * Does nothing when the binding is null, for example after the view is destroyed.
     */
    override fun scrollToTop() {
        binding?.garnoDexRecyclerView?.scrollToPosition(0)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun updateViewState(viewState: RewardsViewState) {
        // Stored first because the loadActionDelegate's isEnabled lambda reads this field when it
        // runs.
        this.viewState = viewState

        when (viewState) {
            is ShimmerLoading -> {
                binding!!.refreshLayout.isEnabled = false
                // The whole list becomes one shimmer placeholder, and pull-to-refresh is off until
                // a ready state arrives.
                adapter.items = listOf(GarnoDexShimmerLoadingView)
                adapter.notifyDataSetChanged()
            }

            is LoadingState -> {
                // Only pull-to-refresh changes here; the items on screen stay as they are.
                binding!!.refreshLayout.isEnabled = false
            }

            is SwipeRefreshLoading -> {
                binding!!.refreshLayout.isEnabled = true
                binding!!.refreshLayout.isRefreshing = true
            }

            is RewardsReadyState -> {
                // A null at any step of this chain gives a null offersList, which is shown as the
                // backend error. For example, if consent is accepted and offersList is empty, the
                // list becomes one GarnoDexListItem, drawn with the bank card layout.
                val offersList = viewState.rewardsPagerData?.telleTixData?.offersList
                val isGarnoDexConsentAccepted =
                    viewModel.persistentDataSource.customer?.isTelleTixConsentAccepted ?: false
                // Without consent no offers are listed, regardless of what the backend returned
                when {
                    !isGarnoDexConsentAccepted -> {
                        adapter.items = listOf(TelleTixLoadingItem())
                    }
                    // Uses the error delegate that matches ErrorView; tapping it calls loadPdata
                    // to retry.
                    offersList == null -> adapter.items = listOf(ErrorView.PARTNER_OFFERS_BACKEND)
                    // An empty list is a separate case from a failed load and gets its own
                    // message.
                    offersList.isEmpty() -> adapter.items = listOf(GarnoDexListItem())
                    else -> adapter.items =
                        (viewModel as RewardsViewModel).getOfferList(
                            offersList,
                            availableHeader = getLocalizedString(R.string.rM_segmentTitleButton1, false),
                            upcomingHeader = getLocalizedString(R.string.rM_segmentTitleButton2, false),
                        )
                }
                // The whole list is redrawn because any branch may have swapped the items for a
                // list of another kind and length.
                adapter.notifyDataSetChanged()
                binding!!.refreshLayout.isRefreshing = false
                binding!!.refreshLayout.isEnabled = true
                // This last assignment sets the final value, so pull-to-refresh is off when
                // isInternetAvailable is false.
                binding!!.refreshLayout.isEnabled = viewState.isInternetAvailable
            }
        }
    }

    /**
     * Found by id on the root view instead of through binding; requireView throws if the view has
     * not been created.
     */
    override fun getSwipeRefreshLayout() = requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)

    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached here, so the lazy adapter is built no later than this line.
        binding!!.garnoDexRecyclerView.adapter = adapter
        binding!!.refreshLayout.setOnRefreshListener(RefreshListener(this))
        // The enter transition is postponed before the pre-draw listener is added to the list's
        // view tree.
        postponeEnterTransition()
        binding!!.garnoDexRecyclerView.viewTreeObserver.addOnPreDrawListener(PreDrawListener(this))

        analyticsManager.attachScrollListeners(
            binding!!.garnoDexRecyclerView,
            requireActivity(),
        )

        // Results posted under this key go to WidgetOverrides, which holds this fragment.
        observeResult("PARTNER_OFFER_UPDATED_KEY", false, WidgetOverrides(this))
    }

    /**
     * A Function3 subclass, so it can go where a three-argument lambda is expected. Its index
     * argument becomes offerPosition in the analytics event.
     */
    class OfferClickHandler(
        private val fragment: TelleTixFragment,
    ) : Function3<@ParameterName(name = "offerItem") GarnoDexItem, @ParameterName(name = "view") View, @ParameterName(name = "index") Int, Unit> {
        override fun invoke(offerItem: GarnoDexItem, view: View, index: Int) {
            // Known render types are logged and opened in detail. Unknown types are neither logged
            // nor opened; they only emit ClearCouponsEvent.
            if (!offerItem.isUnknownRenderType) {
                fragment.analyticsManager.logEvent(
                    TapOfferEvent(
                        offerType = BaseOfferEvent.OfferType.partner_offer,
                        offerName = offerItem.title,
                        offerId = offerItem.id,
                        offerLocation = BaseOfferEvent.Location.partner_offers,
                        offerPosition = index,
                        isCodeIncluded = offerItem.isBarcoded,
                    ),
                )
                // The tapped view is passed along with the offer.
                GarnoDexDetailFragment.Navigator.navigateToDetail(
                    fragment,
                    offerItem,
                    view,
                )
            } else {
                (fragment.viewModel as RewardsViewModel).emitEvent(RewardsViewModel.ClearCouponsEvent)
            }
        }
    }

    /**
     * Launches the PARTNER_OFFERS gateway with shared-element options built from the tapped view.
     */
    class GatewayLinkClickHandler(
        private val fragment: TelleTixFragment,
    ) : Function1<@ParameterName(name = "view") View, Unit> {
        override fun invoke(view: View) {
            fragment.requireContext().launch(
                gatewayType = GatewayLinkType.PARTNER_OFFERS,
                options = fragment.sharedElementOptions(view),
            )
        }
    }

    /**
     * Paired with an isEnabled rule that is true only while viewState is ShimmerLoading. The cast
     * throws if viewModel is not a RewardsViewModel, which is the type createViewModel returns.
     */
    class LoadOffersAction(private val fragment: TelleTixFragment) : Function0<Unit> {
        override fun invoke() {
            (fragment.viewModel as RewardsViewModel).partnerConsentUpdateChange()
        }
    }

    /**
     * Asks the view model to switch the rewards screen to the EMPLOYEE_BENEFITS tab by emitting
     * ChangeToTabEvent.
     */
    class EmployeeBenefitsTabFunction(
        private val fragment: TelleTixFragment,
    ) : Function0<Unit> {
        override fun invoke() = with(fragment.viewModel as RewardsViewModel) {
            emitEvent(RewardsViewModel.ChangeToTabEvent(TabName.EMPLOYEE_BENEFITS))
        }
    }
}

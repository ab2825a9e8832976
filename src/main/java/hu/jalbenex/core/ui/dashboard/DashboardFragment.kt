/*
 * Builds and drives the home tab from the view model's states and events. renderViewState turns a
 * DashboardReadyState's data into the adapter's flat item list, through dashboardItems and then
 * blockItems, and into the tierometer composable. onViewModelEvent maps each event to a toast, a
 * dialog, a navigation or a change of the primary button. Injection in onAttach must run before
 * onViewCreated, which first touches the lazy adapter and then wires the listeners, the setup-flow
 * and advertisement results and the pump QR deep link. The launch flags for the payment-failed
 * modal and the prize game are removed once read, so each acts a single time.
 */
package hu.jalbenex.core.ui.dashboard

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters2.ActionBinder
import app.adapters2.EmptyDelegateHookA
import app.adapters2.ImageTextBinder
import app.adapters2.PrefilterDataMatcher
import app.dashboard.actions.HowToEarnOrBiometricCallback
import app.adapters2.AgencyCardBinder
import app.adapters2.MinigameDataPredicate
import app.adapters2.MinigameDelegateInitializer
import app.dashboard.actions.MinigameSelectCallback
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.Minigame
import hu.jalbenex.core.domain.model.dashboard.MinigameData
import app.adapters2.AgencyDataFilter
import app.adapters2.AdapterDelegateFactory
import app.adapters2.PrefilterDataMatcher2
import app.adapters2.createScratchCardDelegate
import app.analytics2.HitBoxTracker
import app.dashboard.ComposeCouponDelegate
import app.dashboard.CouponListDelegate
import app.dashboard.SubscriptionDataMatcher
import app.dashboard.actions.CheckSessionAction
import app.dashboard.actions.SubscriptionItemClickCallback
import app.adapters2.SubscriptionDelegate
import app.adapters2.SubscriptionItemFilter
import app.dashboard.CouponDataMatcher
import app.dashboard.CyteZoDataMatcher
import app.dashboard.actions.CouponClickHandler
import app.dashboard.actions.DashboardRewardsOpenAction
import app.dashboard.LoadingAnimationDelegate
import app.dashboard.StickerItemMatcher
import app.dashboard.actions.DashboardCallback
import app.dashboard.StoriesAdapterDelegate
import app.dashboard.actions.ActionDashboardToConfirmPumpDialog
import app.dashboard.actions.ActionDashboardToMivoFen
import app.dashboard.actions.ActionDashboardToMivoFenOptions
import app.dashboard.actions.ActionDashboardToPaymentFailedDialog
import app.dashboard.actions.PaymentFailedModalArgs
import app.dashboard.actions.ActionDashboardToPrizeWinningGameDetails
import app.dashboard.actions.DashboardOnLoadedAction
import app.dashboard.actions.AgencyGameHandler
import app.dashboard.actions.ActionDashboardToPwgTracking
import app.dashboard.actions.CreateDefaultInstance
import app.dashboard.actions.PrizeWinningDataCallback
import app.dashboard.CarouselController
import app.dashboard.PrizeListMatcher
import app.dashboard.ProgressCarouselBinder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import fuelamount.adapter.DslDelegate
import subscriptions.LabelDelegate
import app.dashboard.actions.ActionDashboardToSetupFlowIntro
import app.dashboard.actions.ActionDashboardToStationPrefilter
import app.dashboard.actions.ChallengeClickCallback
import app.dashboard.actions.DashboardDestination
import app.dashboard.actions.DashboardLongClickListener
import app.dashboard.actions.DebugMenuClickListener
import app.dashboard.actions.DashboardPrimaryActionReference
import app.dashboard.actions.DashboardReadyState
import app.dashboard.actions.DashboardRefreshListener
import app.dashboard.actions.InboxTapListener
import app.dashboard.actions.NewsItemClickCallback
import app.dashboard.actions.PreFilterSelectHandler
import app.dashboard.actions.RateTheAppAction
import app.dashboard.actions.ScratchCardClickHandler
import app.dashboard.actions.SetupFlowResultHandler
import app.dashboard.actions.DeepLinkHandler
import app.dashboard.actions.QrScannedHandler
import app.dashboard.actions.ShowAdvertisementBitmapAction
import app.data.AppPreferences
import app.di.BooleanStateLiveData
import app.di.MaintenanceConfigManager
import app.di.MarketingCloudHelper
import app.di.RateTheAppManager
import app.ext.getCoreApplication
import app.ext.navigateSafe
import app.ext.observeResult
import app.ext.openScreen
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import app.loyalty.tierometer.TierometerInfoContent
import app.remote.ResponseMapper
import base.BaseFragment
import fuelamount.adapter.DelegatesAdapter
import fuelamount.adapter.ItemDelegate
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.data.network.model.customer.FraudLevel
import hu.jalbenex.core.data.network.model.loyalty.TierometerInfo
import hu.jalbenex.core.databinding.FragmentDashboardBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import hu.jalbenex.core.ui.pap.dialog.PaymentFailedDialogScreenConfig
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.GarriMexSource
import hu.jalbenex.core.ui.pap.setupflow.loader.SetupFlowLoaderData
import hu.jalbenex.core.ui.pap.setupflow.loader.SetupFlowLoaderDialogFragment
import hu.jalbenex.core.util.PaymentUtils
import hu.jalbenex.core.domain.model.dashboard.AgencyData
import hu.jalbenex.core.domain.model.dashboard.CyteZoData
import hu.jalbenex.core.domain.model.dashboard.DashboardBlockName
import hu.jalbenex.core.domain.model.dashboard.DashboardData
import hu.jalbenex.core.domain.model.dashboard.Label
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameDataList
import hu.jalbenex.core.domain.model.dashboard.StickerData
import hu.jalbenex.core.domain.model.dashboard.CouponData
import hu.jalbenex.core.domain.model.dashboard.SubscriptionData
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.domain.model.dashboard.ScratchCardData
import hu.jalbenex.core.domain.model.dashboard.PrefilterData
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import hu.jalbenex.core.domain.model.dashboard.NewsData
import hu.jalbenex.core.domain.model.dashboard.ChallengesData
import hu.jalbenex.core.domain.model.NewsItem
import hu.jalbenex.core.domain.model.ChallengeItem
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.util.SetupFlowHelper
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import hu.jalbenex.core.domain.model.pap.summary.FuelingTransaction
import javax.inject.Inject
import mvi.UiEvent
import mvi.injectViewModel
import storage.SecureStorage
import timber.log.Timber

// The home tab: the tierometer, the primary action (continue an ongoing payment or open the history) and the
// dashboard blocks (offers, challenges, news, stories, ...) in the order the back end gives.
class DashboardFragment :
    BaseFragment<FragmentDashboardBinding, DashboardDestination, DashboardViewModel>(FragmentDashboardBinding::bind) {

    /**
     * What the primary button does; updatePrimaryAction keeps this value and the button's label in
     * step.
     */
    enum class PrimaryAction {
        CONTINUE_PAYMENT,
        HISTORY,
    }

    // Which payment-failed modal the dashboard shows when it is opened after a failed payment.
    enum class PaymentFailedModalType {
        /**
         * Each constant is turned into PaymentFailedDialogScreenConfig by its name in
         * onViewCreated, so every name here must also exist there or valueOf throws
         * IllegalArgumentException.
         */
        GENERIC,
        PRE_PAYMENT,
        POST_PAYMENT,
    }

    /**
     * The injected fields are filled by getCoreApplication().inject(this) in onAttach; reading one
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var secureStorage: SecureStorage

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var marketingCloudManager: MarketingCloudHelper

    @Inject
    lateinit var rateTheAppHandler: RateTheAppManager

    @Inject
    lateinit var analyticsManager: HitBoxTracker

    @Inject
    lateinit var internetAvailableLiveData: BooleanStateLiveData

    @Inject
    lateinit var delegateFactory: AdapterDelegateFactory

    @Inject
    lateinit var maintenanceConfigManager: MaintenanceConfigManager

    /**
     * Starts as HISTORY and changes only through updatePrimaryAction, on the view model's
     * ongoing-transaction events.
     */
    var primaryAction: PrimaryAction = PrimaryAction.HISTORY

    // The payment that the continue payment action leads on to
    var ongoingTransaction: FuelingTransaction? = null

    // The fraud level set from the debug menu.
    var debugFraudLevel: FraudLevel? = null
        private set

    /**
     * The last game passed to showPrizeWinningData; other code can read it, but only that method
     * sets it.
     */
    var prizeWinningGameData: PrizeWinningGameData? = null
        private set

    /**
     * This flag lives on the fragment, not the view. So only the fragment's first resume asks the
     * view model to show the loader; later resumes pass false, including after the view is
     * rebuilt.
     */
    private var firstRunCompleted = false

    /**
     * One carousel controller is shared with the prize game delegate for the fragment's life. The
     * cast throws ClassCastException while the fragment is created if the instance is not a
     * CarouselController.
     */
    private val carouselController = CreateDefaultInstance().invoke() as CarouselController

    /**
     * This is passed as a function reference, so the prize game binder reads the count from the
     * current dashboard data each time it asks. A null anywhere in the chain gives 0.
     */
    private fun prizeWinningGameCount(): Int = viewModel.dashboardData?.campaignData?.prizeWinningGameDataList?.pwgList?.size ?: 0

    /**
     * The same list instance is handed to the challenge delegate when the adapter is built.
     */
    private val glowSensorListeners = ArrayList<app.adapters2.GlowSensorChangeListener>()
    /**
     * Created on first use, which is in onViewCreated.
     */
    private val deepLinkHandler by lazy { DeepLinkHandler(this) }

    /**
     * Built on first access in onViewCreated; by then injection has run and requireActivity()
     * succeeds, while touching it before attach would throw. Because it is a fragment field, the
     * same adapter is reattached when the view is rebuilt. Each ItemDelegate pairs a layout with a
     * matcher for the items it takes and a binder. blockItems keeps only the item types it lists,
     * so the two must stay in step.
     */
    val adapter: DelegatesAdapter by lazy {
        DelegatesAdapter(
            delegateFactory.createDelegate(analyticsManager, NewsItemClickCallback(this)),
            delegateFactory.createArrayDelegate(ChallengeClickCallback(this), analyticsManager, glowSensorListeners),
            ItemDelegate<Any, Any>(R.layout.card_dashboard_image, PrefilterDataMatcher, ImageTextBinder(analyticsManager, HowToEarnOrBiometricCallback(this, 0))),
            ItemDelegate(R.layout.card_dashboard_stories, CyteZoDataMatcher, StoriesAdapterDelegate()),
            ItemDelegate(
                R.layout.card_dashboard_coupons,
                CouponDataMatcher,
                ComposeCouponDelegate(analyticsManager, CouponClickHandler(this), DashboardRewardsOpenAction(this)),
            ),
            ItemDelegate<StickerData, Any>(R.layout.card_dashboard_sticker, StickerItemMatcher, LoadingAnimationDelegate(DashboardCallback(this, 0))),
            createScratchCardDelegate(analyticsManager, BaseOfferEvent.Location.home_screen, 0f, ScratchCardClickHandler(this)),
            ItemDelegate(R.layout.card_dashboard_prefilter, PrefilterDataMatcher2, ActionBinder(PreFilterSelectHandler(this), analyticsManager)),
            ItemDelegate<Any, Any>(R.layout.card_dashboard_agency, AgencyDataFilter, AgencyCardBinder(AgencyGameHandler(this, 0))),
            ItemDelegate<SubscriptionData, Any>(
                R.layout.card_dashboard_subscriptions,
                SubscriptionDataMatcher,
                CouponListDelegate(
                    ItemDelegate<SubscriptionItem, Any>(R.layout.item_dashboard_subscription, SubscriptionItemFilter, SubscriptionDelegate(analyticsManager, SubscriptionItemClickCallback(this))),
                    CheckSessionAction(this), analyticsManager, requireActivity(),
                ),
            ),
            LabelDelegate(),
            ItemDelegate<Any, Any>(R.layout.item_minigame, MinigameDataPredicate, MinigameDelegateInitializer { MinigameSelectCallback(this).invoke(it as Minigame) }),
            DslDelegate(
                PrizeListMatcher,
                adapterDelegate<PrizeWinningGameDataList, Any?>(
                    R.layout.card_dashboard_prize_winning_games,
                    PrizeListMatcher,
                    block = ProgressCarouselBinder(carouselController, ::prizeWinningGameCount, analyticsManager, requireActivity(), PrizeWinningDataCallback(this)),
                ),
            ),
        )
    }

    override val layoutId: Int
        get() = R.layout.fragment_dashboard

    override fun createViewModel(): DashboardViewModel = injectViewModel()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before any of the
        // base class's attach work.
        getCoreApplication().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The home tab shows the bottom bar, which the contact form hides.
        setBottomBarVisible(true)
        (activity as? MainActivity)?.dashboardRefresher = this
        with(binding) {
            dashboardRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            // This first access builds the lazy adapter.
            dashboardRecyclerView.adapter = adapter
            dashboardSwipeRefreshLayout.setOnRefreshListener(DashboardRefreshListener(this@DashboardFragment))
            dashboardInboxButton.setOnClickListener(InboxTapListener(this@DashboardFragment, 0))
            dashboardLogo.setOnLongClickListener(DashboardLongClickListener(this@DashboardFragment))
            dashboardPrimaryActionButton.setOnClickListener { DashboardPrimaryActionReference(this@DashboardFragment).invoke() }
        }
        // Results come back under these string keys, so the screens that send them must use the
        // same keys.
        observeResult("SETUP_FLOW_RESULT", callback = SetupFlowResultHandler(this))
        observeResult("KEY_ADVERTISEMENT_PICTURE", callback = ShowAdvertisementBitmapAction(this))
        // A pump's QR code link opens the app on that pump
        deepLinkHandler.handleDataTransform(ResponseMapper(1)) { QrScannedHandler(this)(it as PaymentUtils.QRData) }
        // A failed payment opens the dashboard with its payment-failed modal, once
        if (arguments?.getBoolean("SHOW_PAYMENT_FAILED_MODAL") == true) {
            // The flag is removed before navigating, so rebuilding the view (for example on return
            // from the dialog) does not show the modal again.
            requireArguments().remove("SHOW_PAYMENT_FAILED_MODAL")
            // The stored value must be a PaymentFailedModalType, or this cast throws
            // ClassCastException.
            val type = PaymentFailedModalArgs.readPaymentFailedModalType(requireArguments()) as PaymentFailedModalType
            findNavController().navigateSafe(ActionDashboardToPaymentFailedDialog(PaymentFailedDialogScreenConfig.valueOf(type.name)))
        }
        // A purchase's prize game button opens the prize game the dashboard lists once its data is loaded; with none listed, no campaign matches
        if (arguments?.getBoolean("OPEN_PWG") == true) {
            // Removed for the same reason as the payment-failed flag, so the prize game opens only
            // once.
            requireArguments().remove("OPEN_PWG")
            // Only the first listed game's campaign id is handed to the view model.
            viewModel.pendingMessage = viewModel.persistentDataSource.loyaltyData?.campaigns?.prizeWinningGames?.firstOrNull()?.campaignId.orEmpty()
        }
        maintenanceConfigManager.checkMaintenance(::onLoaded, force = false)
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.DASHBOARD)
        // On the first resume this calls updateLoadingState(true, false); on every later one it
        // calls (false, false).
        viewModel.updateLoadingState(!firstRunCompleted, false)
        firstRunCompleted = true
    }

    override fun renderViewState(viewState: DashboardDestination) {
        // Every state other than DashboardReadyState counts as loading. While the user is pulling
        // to refresh, only the swipe spinner keeps going; otherwise the full-screen loader shows.
        when (viewState) {
            is DashboardReadyState -> {
                // Loading is cleared before the data check. So a ready state without data still
                // stops the loaders but keeps the rows already shown.
                setLoadingState(false, false)
                val data = viewState.dashboardData ?: return
                adapter.items = dashboardItems(data)
                // The whole list is replaced, so every row is rebound on each ready state.
                adapter.notifyDataSetChanged()
                // With no tierometer info the view is hidden; setContent below still runs and then
                // draws nothing.
                binding.dashboardTierometerComposeView.isVisible = data.loyaltyData?.tierometerData?.tierometerInfo != null
                binding.dashboardTierometerComposeView.setContent {
                    data.loyaltyData?.tierometerData?.tierometerInfo?.let { ShowTierometerContent(it) }
                }
            }
            else -> setLoadingState(true, binding.dashboardSwipeRefreshLayout.isRefreshing)
        }
    }

    override fun onViewModelEvent(event: UiEvent) {
        // Dashboard, loyalty and campaign errors, and a prize game link that matches no game, all
        // show the same toast.
        when (event) {
            is DashboardViewModel.DashboardError -> showMessage(R.string.dashboard_error_message)
            is DashboardViewModel.LoyaltyError -> showMessage(R.string.dashboard_error_message)
            is DashboardViewModel.CampaignError -> showMessage(R.string.dashboard_error_message)
            is DashboardViewModel.DataReady -> setLoadingState(false, false)
            is DashboardViewModel.MatchingPrizeWinningGameReady -> showPrizeWinningData(event.prizeWinningGameData)
            is DashboardViewModel.NoMatchingPrizeWinningGame -> showMessage(R.string.dashboard_error_message)
            is DashboardViewModel.NoOngoingTransaction -> updatePrimaryAction(PrimaryAction.HISTORY)
            is DashboardViewModel.OngoingTransactionReady -> {
                // The transaction is stored even when null, which clears any earlier one; a null
                // one also sets the button back to HISTORY.
                ongoingTransaction = event.ongoingTransaction
                updatePrimaryAction(if (event.ongoingTransaction != null) PrimaryAction.CONTINUE_PAYMENT else PrimaryAction.HISTORY)
            }
            is DashboardViewModel.PumpStationError -> showErrorDialog(R.string.dashboard_error_message, null, null)
            is DashboardViewModel.PumpStationReadyFromQR -> {
                // The bundle marks the pump as reached from a QR code, with the dashboard as the
                // previous screen.
                val paymentBundle = PaymentBundle(event.stationId, event.pumpStation, event.pump, garriMexSource = GarriMexSource.QR_CODE, previousScreenName = ScreenName.DASHBOARD)
                // A free pump leads on to the fuel amount (its options for customers with post-payment), a busy one to the pump popup
                val postPayment = viewModel.persistentDataSource.customer?.postPaymentEnabled ?: false
                findNavController().navigateSafe(
                    event.pump.ifAvailable(
                        if (postPayment) ActionDashboardToMivoFenOptions(paymentBundle) else ActionDashboardToMivoFen(paymentBundle),
                        ActionDashboardToConfirmPumpDialog(paymentBundle)
                    )
                )
            }
            is DashboardViewModel.ShowTierReached -> RateTheAppAction(this, 0).invoke()
            is DashboardViewModel.MilestoneReached -> RateTheAppAction(this, 0).invoke()
            is DashboardViewModel.StationPrefilterReady -> {
                val model = event.prefilterPresentationModel
                // The prefilter screen opens only when the event asks for it and carries a model;
                // otherwise the station list opens without arguments.
                if (event.shouldNavigateToPrefilterScreen && model != null) {
                    findNavController().navigateSafe(ActionDashboardToStationPrefilter(model))
                } else {
                    openScreen(R.id.stationsFragment, true, null, 0)
                }
            }
            is DashboardViewModel.TokenExpired -> showLoginFlow(null)
            is DashboardViewModel.UserLoggedOut -> showLoginFlow(null)
            else -> Timber.w("Unhandled event: ${event::class.simpleName}")
        }
    }

    // The blocks in the back end's order; news and challenges are shown item by item. Only the kinds of items the
    // adapter has a delegate for are kept, and a title only when one of the blocks under it shows something.
    private fun dashboardItems(data: DashboardData): List<Any> {
        // Each block's items are built once and then looked up below, also when a block is checked
        // as another block's child. A child missing from the block order counts as empty.
        val items = data.dashboardBlockOrder.associateWith { block -> blockItems(block, data) }
        // Example: with the order [title, coupons, news] and the title depending on [coupons,
        // news], two news items keep the title, while both blocks empty drop it. A block with no
        // entry in the dependency map always stays; one with an empty child list never shows.
        return data.dashboardBlockOrder.flatMap { block ->
            val children = data.dashboardBlockDependency[block]
            if (children == null || children.any { items[it].orEmpty().isNotEmpty() }) items[block].orEmpty() else emptyList()
        }
    }

    /**
     * A block with no data gives no items. NewsData becomes its news items plus one trailing
     * EmptyDelegateHookA, so three news items give four items. ChallengesData becomes its
     * challenges, and any other data stays a single item. The filter then drops every item whose
     * type is not listed, so a type missing here never reaches the adapter.
     */
    private fun blockItems(block: DashboardBlockName, data: DashboardData): List<Any> =
        block.getDashboardData(data, requireContext()).orEmpty()
            .flatMap { blockData ->
                when (blockData) {
                    is NewsData -> blockData.news + EmptyDelegateHookA.instance
                    is ChallengesData -> blockData.challenges
                    else -> listOf(blockData)
                }
            }
            .filter { item ->
                item is Label || item is NewsItem || item is EmptyDelegateHookA || item is ChallengeItem || item is CouponData || item is CyteZoData || item is StickerData || item is ScratchCardData || item is PrefilterData || item is AgencyData || item is MinigameData || item is PrizeWinningGameDataList || item is SubscriptionData
            }

    private fun updatePrimaryAction(action: PrimaryAction) {
        primaryAction = action
        // The label follows the action: continue payment for CONTINUE_PAYMENT, history otherwise.
        binding.dashboardPrimaryActionButton.setText(
            if (action == PrimaryAction.CONTINUE_PAYMENT) R.string.dashboard_continue_payment else R.string.dashboard_history
        )
    }

    /**
     * Null while the fragment is detached or hosted by another activity.
     */
    fun getMainActivity(): MainActivity? = activity as? MainActivity

    /**
     * True only while online and before the campaign has loaded. reloadDashboard clears the loaded
     * flag, so after a reload this is true again while online.
     */
    fun canRefresh(): Boolean = viewModel.isInternetAvailable && !viewModel.isCampaignLoaded

    fun setLoadingState(isLoading: Boolean, isRefreshing: Boolean) {
        // Does nothing without a view, so a call after the view is destroyed never touches a
        // missing binding.
        if (_binding == null) return
        // (true, false) shows the full-screen loader, (true, true) shows only the swipe spinner,
        // and (false, any) hides both.
        binding.dashboardLoadingView.isVisible = isLoading && !isRefreshing
        binding.dashboardSwipeRefreshLayout.isRefreshing = isLoading && isRefreshing
    }

    /** Reloads the dashboard for the screens over it; without a plate number and vehicle id those are reset. */
    fun refresh(plateNumber: String?, vehicleId: String?, showLoader: Boolean) =
        viewModel.updateLoadingState(showLoader, plateNumber == null && vehicleId == null)

    fun refreshDashboard() {
        // The same call as refresh(null, null, true).
        viewModel.updateLoadingState(true, true)
    }

    fun reloadDashboard() {
        // Clearing the loaded flag first makes canRefresh true again while online; then the
        // campaign is requested and the loader is shown.
        viewModel.isCampaignLoaded = false
        viewModel.loadCampaign(false)
        viewModel.updateLoadingState(true, false)
    }

    // Called with the maintenance configuration: the maintenance screen replaces the dashboard while it lasts.
    fun onLoaded(config: MaintenanceConfigManager.Config?) {
        DashboardOnLoadedAction(this).invoke(config)
    }

    fun setFraudLevel(level: FraudLevel?) {
        // The level is kept only in this field, so it is lost when the fragment is recreated.
        debugFraudLevel = level
        showMessage(R.string.dashboard_fraud_level_changed)
    }

    // A game the customer joined opens its tracking page, one not joined yet its details
    fun showPrizeWinningData(data: PrizeWinningGameData) {
        prizeWinningGameData = data
        // A null consent counts as not joined, so it opens the details.
        if (data.consented == true) {
            findNavController().navigateSafe(ActionDashboardToPwgTracking(data))
        } else {
            findNavController().navigateSafe(ActionDashboardToPrizeWinningGameDetails(data))
        }
    }

    fun showPendingStation(stationId: String?) {
        // A null id does nothing. Otherwise the view model's pending id is cleared, whatever id
        // was passed, and the station list opens with the id under "stationId".
        if (stationId == null) return
        viewModel.pendingStationId = null
        val args = Bundle()
        args.putString("stationId", stationId)
        openScreen(R.id.stationsFragment, true, args, 0)
    }

    fun showOngoingTransaction() {
        val bundle = Bundle()
        bundle.putBoolean("ONGOING_BANNER_TAPPED", true)
        openScreen(R.id.fuel_quick_action_ongoing_transaction, false, bundle, 2)
    }

    fun showLoginFlow(args: Bundle?) {
        openScreen(R.id.loginFragment, false, args, 0)
    }

    fun showMessage(@StringRes resId: Int) {
        Toast.makeText(requireContext(), resId, Toast.LENGTH_LONG).show()
    }

    fun showErrorDialog(@StringRes messageResId: Int, titleResId: Int?, onDismiss: (() -> Unit)?) {
        // Without a title, the generic error title is used. onDismiss runs only from the OK
        // button, not when the dialog is cancelled with back or a tap outside.
        AlertDialog.Builder(requireContext())
            .setTitle(titleResId ?: R.string.dashboard_error_title)
            .setMessage(messageResId)
            .setPositiveButton(android.R.string.ok) { _, _ -> onDismiss?.invoke() }
            .show()
    }

    // The debug menu (long tap on the logo): each entry runs its action.
    fun showDebugMenu(items: Map<String, Function0<*>>) {
        // The same title array is shown and handed to the listener, so a tapped position matches
        // its entry; the order is the map's key order.
        val titles = items.keys.toTypedArray()
        AlertDialog.Builder(requireContext())
            .setItems(titles, DebugMenuClickListener(items, titles))
            .show()
    }

    // Data handed back with the flow's result (a scanned pump) goes through the loader, which returns it
    fun startSetupFlow(startingPoint: SetupFlowStartingPoint, typeOfPayment: TypeOfPayment, additionalData: Bundle?) {
        // Only the bundle's keys are logged, not its values.
        Timber.d("Setup flow for $typeOfPayment with ${additionalData?.keySet()}")
        // With extra data, the loader dialog starts the flow with it; without, the flow's intro
        // screen opens at the given starting point.
        if (additionalData != null) {
            SetupFlowLoaderDialogFragment.Launcher.launch(this, SetupFlowLoaderData(startingPoint, typeOfPayment, false, additionalData))
        } else {
            findNavController().navigateSafe(ActionDashboardToSetupFlowIntro(startingPoint))
        }
    }

    @Composable
    fun ShowTierometerContent(tierometerInfo: TierometerInfo) {
        // Draws nothing until the view model has a decoration.
        val decoration = viewModel.decoration ?: return
        TierometerInfoContent(tierometerInfo, decoration, Modifier) {
            // Tapping the tierometer opens the rewards screen.
            openScreen(R.id.rewardsFragment, true, null, 0)
        }
    }

    // Renders the tierometer into a composition started elsewhere.
    fun renderTierometer(tierometerInfo: TierometerInfo?, composer: Composer, changed: Int) {
        // A null info draws nothing.
        val content: @Composable () -> Unit = { tierometerInfo?.let { ShowTierometerContent(it) } }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    // Renders the dashboard's tierometer; it is left out while a dialog covers the dashboard.
    fun renderDashboard(showDialog: Boolean?, onDismiss: (() -> Unit)?, composer: Composer, changed: Int) {
        val info = viewModel.dashboardData?.loyaltyData?.tierometerData?.tierometerInfo
        // When showDialog is true, null is passed and nothing is drawn. When it is null or false,
        // the info from the view model's current data is drawn, or nothing if there is none.
        renderTierometer(info.takeIf { showDialog != true }, composer, changed)
    }

    companion object {
        // The action of the dismiss button of a dashboard card: reloads the dashboard without it.
        @JvmStatic
        fun handleAction(fragment: DashboardFragment) {
            // Going through reloadDashboard also clears the campaign's loaded flag before
            // reloading.
            fragment.reloadDashboard()
        }
    }
}

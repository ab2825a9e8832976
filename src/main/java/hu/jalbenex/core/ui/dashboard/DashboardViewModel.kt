/*
 * Holds the dashboard screen's load flags, cached dashboard data and loading flow, and publishes
 * screen states and one-shot UiEvent objects declared at the end of the class. Loading starts
 * through updateLoadingState or loadCampaign, which hand this view model to action lambdas run by
 * the base class. checkUserOngoingTransaction fetches on the IO dispatcher and either emits
 * OngoingTransactionReady or falls back to refreshDashboardData, which shows an error state built
 * from the cached data. runPresenterAction shows ReauthDestination while a block runs, then
 * restores the earlier state.
 */
package hu.jalbenex.core.ui.dashboard

import kotlinx.coroutines.withContext
import app.remote.ServiceResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.dashboard.actions.DashboardBlockFlattener
import app.dashboard.actions.DashboardDestination
import app.dashboard.actions.DashboardReadyState
import app.dashboard.actions.PaymentDestination
import app.dashboard.actions.ReauthDestination
import app.dashboard.actions.StateUpdateLambda
import app.di.LanguageManager
import app.di.ShortcutPublisher
import app.di.TokenRefresher
import app.analytics2.HitBoxTracker
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import app.rive.runtime.kotlin.controllers.ControllerState
import hu.jalbenex.core.data.network.model.loyalty.DashboardDecoration
import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.domain.model.dashboard.DashboardData
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData
import hu.jalbenex.core.domain.model.dashboard.updateInternetAvailable
import hu.jalbenex.core.domain.model.pap.garrimex.Pump
import hu.jalbenex.core.domain.model.pap.garrimex.PumpStation
import hu.jalbenex.core.domain.model.pap.summary.FuelingTransaction
import hu.jalbenex.core.ui.dashboard.stationprefilter.StationPrefilterPresentationModel
import hu.jalbenex.core.ui.pap.setupflow.util.SetupFlowHelper
import hu.jalbenex.core.util.analytics.AnalyticsEnum.FilterType
import storage.SecureStorage
import app.data.AppPreferences
import mvi.BaseViewModel
import mvi.IoDispatcher
import mvi.UiEvent

/**
 * The class keeps a Context as a property, and this annotation silences lint's static-field-leak
 * warning about it.
 */
@SuppressLint("StaticFieldLeak")
class DashboardViewModel(
    val context: Context,
    val dashboardPresenter: DashboardBlockFlattener,
    val persistentDataSource: AppPreferences,
    val secureStorage: SecureStorage,
    val languageManager: LanguageManager,
    val analyticsManager: HitBoxTracker,
    setupFlowHelper: SetupFlowHelper,
    val splashIntent: Intent,
    val tokenRefreshHelper: TokenRefresher,
    val shortcutHelper: ShortcutPublisher,
) :  BaseViewModel<DashboardDestination>(
    initialState = PaymentDestination
) {

    init {
        val level = TierLevel.Tier_Level_1
    }

    var isStarted = false

    /**
     * loadCampaign sets this flag to true and never clears it, so only its first call launches a
     * refresh.
     */
    var isCampaignLoaded: Boolean = false
    var isDashboardLoaded: Boolean = false
    var isLoyaltyLoaded: Boolean = false
    var isPrizeLoaded: Boolean = false

    var pendingStationId: String? = null

    var prizeWinningGameCount = 0

    var isRefreshing = false

    /**
     * refreshDashboardData applies this value to both the cached data copy and the new state.
     */
    var isInternetAvailable: Boolean = true

    /**
     * A mutable flow paired with a read-only view that observers collect.
     */
    val _isLoadingScreen = MutableStateFlow(false)
    val isLoadingScreen = _isLoadingScreen.asStateFlow()

    var riveState: ControllerState? = null
    /**
     * When this is null, refreshDashboardData shows the error state with no data and emits
     * DashboardError(false).
     */
    var dashboardData: DashboardData? = null
    var pendingMessage: String? = null
    var retryCount = 0

    var decoration: DashboardDecoration? = null

    fun updateLoadingState(
        shouldShow: Boolean,
        shouldResetPlateNumberAndVehicleId: Boolean,
    ) {
        // The lambda takes this view model so it can update state, and its argument order differs
        // from this method's parameter order.
        launchExclusive(
            DashboardLoadLambda(shouldResetPlateNumberAndVehicleId, this, shouldShow)
        )
    }

    // Handles loading of ongoing transaction
    suspend fun checkUserOngoingTransaction(showLoader: Boolean) {
        // The fetch runs on IoDispatcher, and the caller stays suspended until it returns.
        val result = withContext(IoDispatcher) {
            dashboardPresenter.fetchOngoingTransaction()
        }

        // Every result other than Success takes the error path below, while a Success with a null
        // ongoing value still emits the event, carrying null.
        if (result is ServiceResult.Success) {
            emitEvent(
                OngoingTransactionReady(
                    ongoingTransaction = result.body.ongoing,
                    initialLoading = showLoader
                )
            )
            // Returning here keeps a successful fetch from also showing the error state.
            return
        }
        refreshDashboardData()
    }

    fun loadCampaign(shouldShowAlerts: Boolean) {
        if (isCampaignLoaded) return
        // The flag is set before the launch, so a failed refresh still blocks later calls.
        isCampaignLoaded = true
        launch(DashboardRefreshLambda(shouldShowAlerts, this))
    }

    // Shows the error state with the cached dashboard data, if any.
    fun refreshDashboardData() = setState(
        DashboardReadyState(
            dashboardData = dashboardData?.updateInternetAvailable(isInternetAvailable),
            isError = true,
            isInternetAvailable = isInternetAvailable,
        )
    ).also {
        // This runs through also, after the error state is set, and reports whether cached data
        // existed.
        emitEvent(DashboardError(dashboardData != null))
    }

    // Shows the reauth state while the block runs, then launches an update with the previous state.
    suspend fun DashboardViewModel.runPresenterAction(
        block: suspend () -> Unit
    ) {
        // The state is captured first because the next line replaces it.
        val oldState = state
        setState(ReauthDestination)
        block()
        // The restore is launched only after the block returns normally. If the block throws, the
        // state stays ReauthDestination.
        launch(StateUpdateLambda(this, oldState))
    }

    data class CampaignError(val isDataAvailable: Boolean) : UiEvent

    data class DashboardError(val isDataAvailable: Boolean) : UiEvent

    object DataReady : UiEvent

    object MilestoneReached : UiEvent

    data class LoyaltyError(val isDataAvailable: Boolean) : UiEvent

    data class MatchingPrizeWinningGameReady(val prizeWinningGameData: PrizeWinningGameData) : UiEvent

    object NoMatchingPrizeWinningGame : UiEvent

    object NoOngoingTransaction : UiEvent

    /**
     * initialLoading carries the showLoader flag that was passed to checkUserOngoingTransaction.
     */
    data class OngoingTransactionReady(
        val ongoingTransaction: FuelingTransaction?,
        val initialLoading: Boolean,
    ) : UiEvent

    object PumpStationError : UiEvent

    data class PumpStationReadyFromQR(
        val stationId: String,
        val pump: Pump,
        val pumpStation: PumpStation,
    ) : UiEvent

    data class ShowTierReached(val tierLevel: TierLevel) : UiEvent

    data class StationPrefilterReady(
        val shouldNavigateToPrefilterScreen: Boolean,
        val prefilterPresentationModel: StationPrefilterPresentationModel?,
        val filterIdsToLog: List<String>?,
        val filterTypeToLog: FilterType?,
    ) : UiEvent

    object TokenExpired : UiEvent

    object UserLoggedOut : UiEvent
}

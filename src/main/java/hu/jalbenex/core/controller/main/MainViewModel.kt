/*
 * Holds the main screen's state, an InitState carrying a color resource that starts as
 * main_background_color and is replaced with the current tier's color. The view model registers
 * itself as the preferences' loyalty listener so loyalty changes recolor the screen, and it owns
 * an optional maintenance job that is cancelled when the view model is cleared.
 */
package hu.jalbenex.core.controller.main

import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.domain.model.Tier
import hu.jalbenex.core.domain.model.TierLevel
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import app.main.CustomerDataChangeRepository
import app.main.InitState
import app.main.MainState
import mvi.BaseViewModel
import mvi.UiEvent
import app.data.AppPreferences
import app.data.LoyaltyObserver

class MainViewModel(
    val mainPresenter: CustomerDataChangeRepository,
    val persistentDataSource: AppPreferences
) : BaseViewModel<MainState>(InitState(R.color.main_background_color)), LoyaltyObserver {

    init {
        // A weak reference, so the preferences object does not keep this view model reachable
        // after it is cleared.
        persistentDataSource.listener = WeakReference(this)
    }
    var maintenanceJob: Job? = null

    override fun onLoyaltyDataChanged() {
        applyTierColor()
    }

    override fun onCleared() {
        // Offline loyalty data is invalidated only when the job is still running at clear time,
        // before the job is cancelled.
        if (maintenanceJob?.isActive == true) {
            persistentDataSource.invalidateLoyaltyOfflineData()
        }
        maintenanceJob?.cancel()
        super.onCleared()
    }

    fun applyTierColor(){
        // A missing loyalty record, tier or current tier falls back to Tier_Level_1.
        val tier: Tier = persistentDataSource.loyaltyData?.tier?.currentTier?.let {
            TierLevel.valueOf(it)
        } ?: TierLevel.Tier_Level_1
        setState(InitState(tier.color))
    }

    object StopEvent : UiEvent
    object RefreshEvent : UiEvent
    data class StartDornenoEvent(val dornenoList: List<ConsentType>) : UiEvent
    data class UpdateMaintenanceBarEvent(val isOngoingMaintenance: Boolean = true) : UiEvent
}

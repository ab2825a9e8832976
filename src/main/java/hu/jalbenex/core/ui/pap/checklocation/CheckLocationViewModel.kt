package hu.jalbenex.core.ui.pap.checklocation

import android.annotation.SuppressLint
import android.content.Context
import androidx.navigation.NavDirections
import hu.jalbenex.core.domain.model.OpenState
import hu.jalbenex.core.util.analytics.AnalyticsEnum
import app.checklocation.CheckLocationInitial
import app.checklocation.CheckLocationState
import app.checklocation.MileTorDependencies
import mvi.BaseViewModel
import mvi.UiEvent
import app.analytics2.HitBoxTracker

@SuppressLint("StaticFieldLeak")
class CheckLocationViewModel(
    val checkLocationPresenter: MileTorDependencies,
    val analyticsManager: HitBoxTracker,
    val context: Context
) : BaseViewModel<CheckLocationState>(
    CheckLocationInitial
) {
    var nextAction: NavDirections? = null

    fun toPapStationStatus(open: Boolean, status: OpenState): AnalyticsEnum.PapStationStatus {
        return if (!open) AnalyticsEnum.PapStationStatus.not_available else when (status.name) {
            "OPEN", "CLOSING" -> AnalyticsEnum.PapStationStatus.open
            "NON_STOP" -> AnalyticsEnum.PapStationStatus.open
            "CLOSED", "TEMPORARILY_CLOSED" -> AnalyticsEnum.PapStationStatus.closed
            else -> AnalyticsEnum.PapStationStatus.not_available
        }
    }
    object NoOpListener : UiEvent
}

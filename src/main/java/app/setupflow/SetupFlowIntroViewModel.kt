/*
 * View model of the setup-flow intro screen. It starts in IntroInitialState and exposes its
 * preferences and analytics tracker as public properties, which StartButtonListener reads
 * directly.
 */
package app.setupflow

import android.annotation.SuppressLint
import app.analytics2.HitBoxTracker
import app.data.AppPreferences
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import mvi.BaseViewModel

@SuppressLint("StaticFieldLeak")
class SetupFlowIntroViewModel(
    val persistentDataSource: AppPreferences,
    val analyticsManager: HitBoxTracker
) : BaseViewModel<IntroState>(
    initialState = IntroInitialState
) {
    init {
        this::postQueuedEvent
    }

    // The intro screen's analytics: where it was opened from, and which of its buttons was tapped.
    fun sendIntroScreenAppearedEvent(startingPoint: SetupFlowStartingPoint) =
        analyticsManager.sendEvent("pap_intro_appeared", mapOf("location" to startingPoint.name.lowercase()))

    /**
     * The continue and help taps send no parameters. Only the appeared event sends the lowercased
     * starting-point name as location.
     */
    fun sendIntroScreenContinueButtonTappedEvent() = analyticsManager.sendEvent("pap_intro_continue_tapped", null)

    fun sendIntroScreenHelpButtonTappedEvent() = analyticsManager.sendEvent("pap_intro_help_tapped", null)
}

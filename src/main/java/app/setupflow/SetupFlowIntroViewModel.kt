package app.setupflow

import android.annotation.SuppressLint
import app.analytics2.HitBoxTracker
import app.data.AppPreferences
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
}

/*
 * View model that holds the analytics tracker used by the Next click listener.
 */
package app.onboarding3

import android.annotation.SuppressLint
import app.analytics2.HitBoxTracker
import mvi.BaseViewModel

@SuppressLint("StaticFieldLeak")
class PapOnboardingViewModel(
    public val analyticsManager: HitBoxTracker
) : BaseViewModel<OnboardingState>(InitialOnboardingState) {

    init {
        ::postQueuedEvent
    }
}

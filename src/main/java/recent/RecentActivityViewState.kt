/*
 * Loading is the starting state; a load then moves it to Loaded with the activities, or to Error.
 */
package recent

import hu.jalbenex.core.domain.model.UserActivity

/** The recent activity screen's state. */
sealed class RecentActivityViewState {
    object Loading : RecentActivityViewState()

    data class Loaded(val activities: List<UserActivity>) : RecentActivityViewState()

    object Error : RecentActivityViewState()
}

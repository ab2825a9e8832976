/*
 * Runs the details loader for an activity id, and the loader then replaces the loading state with
 * a ready or not-ready state.
 */
package activitydetails

import mvi.BaseViewModel

class ActivityDetailsPresenter(
    val presenter: ActivityDetailsSource
) : BaseViewModel<ActivityDetailsState>(ActivityDetailsLoading) {

    fun loadActivityDetails(activityId: String) {
        launchExclusive { LoadActivityDetailsLambda(this@ActivityDetailsPresenter, activityId)() }
    }
}

package activitydetails

import mvi.BaseViewModel

class ActivityDetailsPresenter(
    val presenter: ActivityDetailsSource
) : BaseViewModel<ActivityDetailsState>(ActivityDetailsLoading)

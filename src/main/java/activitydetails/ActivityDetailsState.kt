package activitydetails

/** The activity details screen's state. */
sealed class ActivityDetailsState

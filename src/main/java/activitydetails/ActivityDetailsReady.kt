/*
 * State holding the mapped details after a successful fetch for an activity.
 */
package activitydetails

import hu.jalbenex.core.domain.model.ActivityDetails

data class ActivityDetailsReady(val activityDetails: ActivityDetails) : ActivityDetailsState()

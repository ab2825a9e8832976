/*
 * Singleton state the details presenter passes to its base view model when constructed.
 */
package activitydetails

object ActivityDetailsLoading : ActivityDetailsState()

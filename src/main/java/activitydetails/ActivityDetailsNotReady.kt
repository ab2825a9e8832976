/*
 * State set when fetching an activity's details yields anything but success.
 */
package activitydetails

class ActivityDetailsNotReady : ActivityDetailsState()

/*
 * State the presenter holds before any station state is set.
 */
package app.stationdetails

internal object InitialState : StationDetailsState()

/*
 * Root of every state the station details presenter can hold.
 */
package app.stationdetails

sealed class StationDetailsState

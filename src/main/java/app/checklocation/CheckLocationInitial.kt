/*
 * Singleton CheckLocationState with no payload, the counterpart of StationDataReady, which carries
 * a station list.
 */
package app.checklocation

object CheckLocationInitial : CheckLocationState()

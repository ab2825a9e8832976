/*
 * Sealed root for station actions; subclasses must share this package.
 */
package app.stationfilter.prefilter

sealed class StationActionBase

/*
 * Singleton subtype of StationActionBase that declares no properties.
 */
package app.stationfilter.prefilter

object NoArgsAction : StationActionBase()

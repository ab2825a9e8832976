/*
 * Two values a StationsRequest carries in its required source field.
 */
package hu.jalbenex.core.data.network.model.miletor

enum class StationRequestOrigin {
    STATION_FINDER,
    MOBILE_FUELING
}

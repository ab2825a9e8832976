/*
 * Reports the customer's answer to a location permission request as location_selected, with where
 * it was asked, allow or deny, and which location permissions are held.
 */
package hu.jalbenex.core.util.analytics.event

import app.analytics2.VisibilityEvent

class LocationSelectedEvent(
    val isFineLocationGranted: Boolean,
    val isBackgroundLocationGranted: Boolean,
    val isCoarseLocationGranted: Boolean,
    val location: Location,
    val status: Status
) : VisibilityEvent("location_selected") {

    @Suppress("EnumEntryName")
    enum class Location { onboarding, scan_pump_qr, station_finder }

    @Suppress("EnumEntryName")
    enum class Status { allow, deny }

    /**
     * The three granted flags are renamed: fine becomes precise_location and coarse becomes
     * approximate_location, and each is sent as a Boolean.
     */
    override fun getParameters(): Map<String, Any?> = mapOf(
        "location" to location.name,
        "status" to status.name,
        "precise_location" to isFineLocationGranted,
        "background_location" to isBackgroundLocationGranted,
        "approximate_location" to isCoarseLocationGranted
    )
}

/*
 * Reports that a PIN code was set as pap_pin_code_added, with profile or setup as the location.
 */
package hu.jalbenex.core.util.analytics.event.payment

import app.analytics2.VisibilityEvent

class PapPinCodeAddedEvent(val location: Location) : VisibilityEvent("pap_pin_code_added") {

    @Suppress("EnumEntryName")
    enum class Location { profile, setup }

    override fun getParameters(): Map<String, Any?> = mapOf("location" to location.name)
}

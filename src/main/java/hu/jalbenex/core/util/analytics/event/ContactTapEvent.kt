/*
 * Reports a tap on a contact entry as contact_tap, with the Location entry name naming the screen
 * it came from.
 */
package hu.jalbenex.core.util.analytics.event

import app.analytics2.VisibilityEvent

class ContactTapEvent(val location: Location) : VisibilityEvent("contact_tap") {

    @Suppress("EnumEntryName")
    enum class Location { profile, get_in_touch_with_us }

    override fun getParameters(): Map<String, Any?> = mapOf("location" to location.name)
}

/*
 * Reports a sign-out as sign_out, with the Location entry name telling where it was triggered.
 */
package hu.jalbenex.core.util.analytics.event

import app.analytics2.VisibilityEvent

class SignOutEvent(val location: Location) : VisibilityEvent("sign_out") {

    @Suppress("EnumEntryName")
    enum class Location { profile, dorneno, deactivated }

    override fun getParameters(): Map<String, Any?> = mapOf("location" to location.name)
}

/*
 * Reports a tap on recent activity as recent_activity_tap, with the Location entry name, profile
 * or rewards, saying where.
 */
package hu.jalbenex.core.util.analytics.event

import app.analytics2.VisibilityEvent

class RecentActivityTapEvent(val location: Location) : VisibilityEvent("recent_activity_tap") {

    @Suppress("EnumEntryName")
    enum class Location { profile, rewards }

    override fun getParameters(): Map<String, Any?> = mapOf("location" to location.name)
}

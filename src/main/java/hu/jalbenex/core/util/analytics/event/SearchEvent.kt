/*
 * Reports a search, passing the free-text location string through unchanged.
 */
package hu.jalbenex.core.util.analytics.event

import app.analytics2.VisibilityEvent

class SearchEvent(val location: String) : VisibilityEvent("search") {

    override fun getParameters(): Map<String, Any?> = mapOf("location" to location)
}

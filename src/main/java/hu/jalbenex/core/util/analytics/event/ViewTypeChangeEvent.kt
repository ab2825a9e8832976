/*
 * Reports a switch of view type, sending the given string unchanged under view_type.
 */
package hu.jalbenex.core.util.analytics.event

import app.analytics2.VisibilityEvent

class ViewTypeChangeEvent(val viewType: String) : VisibilityEvent("view_type_change") {

    override fun getParameters(): Map<String, Any?> = mapOf("view_type" to viewType)
}

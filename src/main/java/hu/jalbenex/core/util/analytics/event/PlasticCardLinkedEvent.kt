/*
 * Reports a linked plastic card, with the Mode entry name telling whether its number was
 * photographed or typed in.
 */
package hu.jalbenex.core.util.analytics.event

import app.analytics2.VisibilityEvent

class PlasticCardLinkedEvent(val mode: Mode) : VisibilityEvent("plastic_card_linked") {

    @Suppress("EnumEntryName")
    enum class Mode { photo, type_in }

    override fun getParameters(): Map<String, Any?> = mapOf("mode" to mode.name)
}

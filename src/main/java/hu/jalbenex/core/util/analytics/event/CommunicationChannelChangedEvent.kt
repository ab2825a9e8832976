/*
 * Reports a change of the customer's communication channel as communication_channel_changed,
 * sending the chosen CommunicationType entry name under communication_type.
 */
package hu.jalbenex.core.util.analytics.event

import app.analytics2.VisibilityEvent

class CommunicationChannelChangedEvent(val communicationType: CommunicationType) :
    VisibilityEvent("communication_channel_changed") {

    @Suppress("EnumEntryName")
    enum class CommunicationType { none, text, viber, whatsapp }

    override fun getParameters(): Map<String, Any?> = mapOf("communication_type" to communicationType.name)
}

/*
 * Pairs each contact channel with a string resource for its label and an analytics communication
 * type, so one enum value supplies both the UI text and the type reported by the channel-changed
 * event.
 */
package hu.jalbenex.core.data.network.model.customer

import hu.jalbenex.core.R
import hu.jalbenex.core.util.analytics.event.CommunicationChannelChangedEvent

enum class CommunicationChannel(
    val stringResource: Int,
    val communicationType: CommunicationChannelChangedEvent.CommunicationType
) {
    Viber(
        R.string.channel_viber,
        CommunicationChannelChangedEvent.CommunicationType.viber
    ),
    SMS(
        R.string.channel_sms,
        CommunicationChannelChangedEvent.CommunicationType.text
    ),
    /**
     * Email reports the none type to analytics rather than a type of its own.
     */
    Email(
        R.string.channel_email,
        CommunicationChannelChangedEvent.CommunicationType.none
    ),
    Whatsapp(
        R.string.channel_whatsapp,
        CommunicationChannelChangedEvent.CommunicationType.whatsapp
    )
}

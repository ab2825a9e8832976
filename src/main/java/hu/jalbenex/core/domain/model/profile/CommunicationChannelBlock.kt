/*
 * Profile block holding the preferred communication channel and whether the phone number is blank.
 */
package hu.jalbenex.core.domain.model.profile

import hu.jalbenex.core.data.network.model.customer.CommunicationChannel

data class CommunicationChannelBlock(
    val preferredCommunicationChannel: CommunicationChannel,
    val isPhoneNumberBlank: Boolean
) : ProfileBlockData()

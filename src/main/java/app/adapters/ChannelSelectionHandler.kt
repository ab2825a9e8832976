/*
 * Handles a channel picked in the profile dropdown. Picking email, or any channel when the row's
 * phone number isn't blank, updates the dropdown's bottom text and reports the channel. Otherwise
 * only the phone-missing handler runs, and the dropdown is left as it was.
 */
package app.adapters

import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.data.network.model.customer.CommunicationChannel
import hu.jalbenex.core.domain.model.profile.CommunicationChannelBlock
import hu.jalbenex.core.ui.common.CoreSettingsDropdown
import profile.ProfileChannelHandler
import profile.ProfileToastHandler

class ChannelSelectionHandler(
    private val holder: ItemViewHolder,
    private val onPhoneMissing: ProfileToastHandler,
    private val dropdown: CoreSettingsDropdown,
    private val onChannelSelected: ProfileChannelHandler
) : (Any?) -> Any? {
    override fun invoke(value: Any?) {
        val channel = value as CommunicationChannel
        when {
            // The check short-circuits: for Email the holder's item is never cast, so the
            // CommunicationChannelBlock check matters only for other channels.
            channel == CommunicationChannel.Email ||
                !(holder.item as CommunicationChannelBlock).isPhoneNumberBlank -> {
                val stringRes = channel.stringResource
                dropdown.setBottomText(stringRes)
                onChannelSelected(channel)
                return
            }
            else -> onPhoneMissing(2132017628)
        }
    }
}

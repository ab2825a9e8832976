package app.adapters

import app.analytics2.HitBoxTracker
import app.di.getTranslationByResId
import app.ui.callbacks2.DropdownDialog
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customer.CommunicationChannel
import hu.jalbenex.core.domain.model.profile.CommunicationChannelBlock
import hu.jalbenex.core.ui.common.CoreSettingsDropdown
import profile.ProfileChannelHandler
import profile.ProfileToastHandler

// The communication channel block of the profile: the dropdown says which channel the customer prefers; a tap lists
// the channels and the one picked is saved (a phone channel only when the customer has a phone number, else a toast says so).
class AnalyticsBinding(
    private val analyticsManager: HitBoxTracker,
    private val handler: ProfileToastHandler,
    private val channelHandler: ProfileChannelHandler,
) : (AnyItemViewHolder) -> Unit {

    override fun invoke(holder: AnyItemViewHolder) {
        val dropdown = holder.findView<CoreSettingsDropdown>(R.id.communicationChannelDropdown)
        holder.bind {
            val block = holder.item as CommunicationChannelBlock
            val selected = block.preferredCommunicationChannel
            dropdown.setBottomText(selected.stringResource)
            dropdown.setOnEditTextClickListener {
                DropdownDialog(holder.context, CommunicationChannel.values(), selected, null).apply {
                    itemLabelProvider = { getTranslationByResId(it.stringResource, holder.context, false) }
                    onItemSelected = { channel ->
                        analyticsManager.sendEvent("communication_channel_changed", mapOf("channel" to channel.name))
                        ChannelSelectionHandler(holder, handler, dropdown, channelHandler)(channel)
                    }
                    show(false)
                }
            }
        }
    }
}

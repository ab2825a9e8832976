package hu.jalbenex.core.data.network.model.customer

import xc.JsonClass

@JsonClass(generateAdapter = true)
internal class PatchPreferredCommunicationChannelRequest(
  val preferredCommunicationChannel: CommunicationChannel
)

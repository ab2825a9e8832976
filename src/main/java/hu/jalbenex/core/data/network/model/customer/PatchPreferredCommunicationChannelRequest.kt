/*
 * Wraps one required CommunicationChannel value for JSON conversion.
 */
package hu.jalbenex.core.data.network.model.customer

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PatchPreferredCommunicationChannelRequest(
  val preferredCommunicationChannel: CommunicationChannel
)

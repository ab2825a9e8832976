/*
 * Sends a preferred communication channel change to the customer interactor as a patch call.
 */
package profile

import hu.jalbenex.core.data.network.model.customer.CommunicationChannel

internal suspend fun ProfileDependencies.updateChannel(channel: CommunicationChannel) =
  customerInteractor.patchPreferredCommunicationChannel(channel)

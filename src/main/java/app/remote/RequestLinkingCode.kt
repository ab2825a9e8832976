/*
 * Asks the owner's loyalty API for a linking code of the given type and link status, passing both
 * without a BaseRequest wrapper.
 */
package app.remote

import hu.jalbenex.core.data.network.api.LoyaltyApi
import hu.jalbenex.core.data.network.model.customer.MobilityLinkStatus

class RequestLinkingCode(
    private val owner: LoyaltyInteractor,
    private val status: MobilityLinkStatus,
    private val codeType: LoyaltyApi.LinkingCodeType
) {
    suspend fun execute() = owner.loyaltyApi.requestLinkingCode(status, codeType)
}

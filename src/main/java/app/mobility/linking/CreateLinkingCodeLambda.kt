/*
 * Asks the loyalty interactor's callService(true) to run a RequestLinkingCode for the given link
 * status and code type, and returns its result.
 */
package app.mobility.linking

import app.remote.RequestLinkingCode
import hu.jalbenex.core.data.network.api.LoyaltyApi
import hu.jalbenex.core.data.network.model.customer.MobilityLinkStatus
import timber.log.Timber

class CreateLinkingCodeLambda(
    private val interactors: LinkingInteractors,
    private val status: MobilityLinkStatus,
    private val codeType: LoyaltyApi.LinkingCodeType
) {
    suspend operator fun invoke() = with(interactors.loyaltyInteractor) {
        // Timber.tag affects only the next log call, so it must stay directly before Timber.d.
        Timber.tag("LOYALTY_INTERACTOR")
        Timber.d("Post create linking code SERVICE")
        callService(true) { RequestLinkingCode(this, status, codeType).execute() }
    }
}

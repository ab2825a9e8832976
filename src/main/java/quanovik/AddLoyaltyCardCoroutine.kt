/*
 * Wraps a loyalty card number in a request and sends it through the holder's customer interactor
 * as a patch, returning the service result.
 */
package quanovik

import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.customer.loyaltycard.LoyaltyCardChangeResponse
import hu.jalbenex.core.data.network.model.customer.loyaltycard.LoyaltyCardRequest

internal suspend fun CustomerInteractorHolder.addLoyaltyCard(
    loyaltyCardNumber: String
): ServiceResult<LoyaltyCardChangeResponse> {
    return customerInteractor.patchLoyaltyCard(LoyaltyCardRequest(loyaltyCardNumber))
}

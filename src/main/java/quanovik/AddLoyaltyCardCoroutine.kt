package quanovik

import hu.jalbenex.core.data.network.model.customer.loyaltycard.LoyaltyCardRequest

internal suspend fun CustomerInteractorHolder.addLoyaltyCard(
    loyaltyCardNumber: String
): Any? {
    return customerInteractor.patchLoyaltyCard(LoyaltyCardRequest(loyaltyCardNumber))
}

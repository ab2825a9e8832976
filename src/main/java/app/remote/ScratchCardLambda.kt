package app.remote

import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.loyalty.ScratchCardRequest

class ScratchCardLambda(
    private val repository: LoyaltyRepository,
    private val request: ScratchCardRequest,
) : suspend () -> Any? {

    override suspend fun invoke() = repository.loyaltyApi.scratchCard(BaseRequest(request))
}

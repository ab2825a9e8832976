/*
 * Holds a scratch-card request until invoked, then wraps it in BaseRequest and calls loyaltyApi
 * through the repository, returning the raw Retrofit response.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.BaseResponse
import retrofit2.Response
import hu.jalbenex.core.data.network.model.loyalty.ScratchCardRequest

class ScratchCardLambda(
    private val repository: LoyaltyRepository,
    private val request: ScratchCardRequest,
) : suspend () -> Response<BaseResponse<Any>> {

    override suspend fun invoke() = repository.loyaltyApi.scratchCard(BaseRequest(request))
}

package hu.jalbenex.core.ui.unverified

import app.remote.CustomerInteractor
import app.remote.FetchSecondLambda
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.BaseResponse
import retrofit2.Response

// Asks the back end to send the verification e-mail again to the signed-in customer's address.
@Suppress("UNCHECKED_CAST")
suspend fun CustomerInteractor.resendVerification(): ServiceResult<Any> =
    callService(true) { FetchSecondLambda(this)() as Response<BaseResponse<Any>> }

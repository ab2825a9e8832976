package hu.jalbenex.core.ui.profile.deactivation

import app.remote.CustomerInteractor
import app.remote.FetchFirstLambda
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.BaseResponse
import retrofit2.Response

/** Asks the back end to deactivate the signed-in customer's account. */
@Suppress("UNCHECKED_CAST")
suspend fun CustomerInteractor.deactivateAccount(): ServiceResult<BaseResponse<Any>> =
    callService(true) { FetchFirstLambda(this)() as Response<BaseResponse<Any>> }

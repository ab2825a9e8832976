package hu.jalbenex.core.ui.profile.deactivation

import app.remote.CustomerInteractor
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.BaseResponse

/** Asks the back end to deactivate the signed-in customer's account. */
suspend fun CustomerInteractor.deactivateAccount(): ServiceResult<BaseResponse<Any>> =
    callService(true) { customerApi.deactivate() }

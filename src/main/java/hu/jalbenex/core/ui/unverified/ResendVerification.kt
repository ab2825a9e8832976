package hu.jalbenex.core.ui.unverified

import app.remote.CustomerInteractor
import app.remote.ServiceResult

// Asks the back end to send the verification e-mail again to the signed-in customer's address.
suspend fun CustomerInteractor.resendVerification(): ServiceResult<Any> =
    callService(true) { customerApi.resendEmailVerification() }

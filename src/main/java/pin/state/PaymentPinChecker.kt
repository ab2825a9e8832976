package pin.state

import app.remote.PaymentInteractor
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.payment.HasPinResponse

class PaymentPinChecker(val paymentInteractor: PaymentInteractor) {

    suspend fun checkPin(onSuccess: (HasPinResponse) -> Unit, onFailure: () -> Unit) {
        val response = paymentInteractor.getHasPin(false, null)
        if (response is ServiceResult.Success) onSuccess(response.body)
        else onFailure()
    }
}

package pin.state

import app.remote.PaymentInteractor
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PaymentPinChecker(val paymentInteractor: PaymentInteractor) {

    suspend fun checkPin(onSuccess: (HasPinResponse) -> Unit, onFailure: () -> Unit) {
        val response = paymentInteractor.getHasPin(false, null)
        if (response is ServiceResult.Success) onSuccess(response.body)
        else onFailure()
    }

    // Who hears the answer of checkHasPin: the screen's view model sets them.
    var onHasPinResult: ((HasPinResponse) -> Unit)? = null
    var onHasPinFailure: (() -> Unit)? = null

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /** Asks whether the customer has a payment PIN; the answer goes to [onHasPinResult], a failure to [onHasPinFailure]. */
    fun checkHasPin(): Job = scope.launch {
        checkPin({ onHasPinResult?.invoke(it) }, { onHasPinFailure?.invoke() })
    }
}

package factories

import app.remote.PaymentRepository
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.payment.OngoingTransactionResponse

// Back end calls of the add payment method step of the setup flow.
class SetupFlowAddPaymentMethodPresenter(
    val paymentRepository: PaymentRepository
) {
    // The customer's fueling transaction that is still going on, if any.
    suspend fun requestOngoingTransaction(): ServiceResult<OngoingTransactionResponse> =
        paymentRepository.getOngoingTransaction()
}

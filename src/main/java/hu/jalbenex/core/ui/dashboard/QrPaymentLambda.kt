/*
 * Starts the QR pump lookup only when a boolean resource flag is set and the stored customer has
 * payments enabled; otherwise it returns without emitting any event.
 */
package hu.jalbenex.core.ui.dashboard

import hu.jalbenex.core.util.PaymentUtils
import kotlinx.coroutines.CoroutineScope

class QrPaymentLambda(
    private val viewModel: DashboardViewModel,
    private val qrData: PaymentUtils.QRData
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!viewModel.context.resources.getBoolean(2131034118)) return
        val customer = viewModel.persistentDataSource.customer
        if (customer?.paymentEnabled != true) return
        PumpListLoadLambda(viewModel, qrData, scope)()
    }
}

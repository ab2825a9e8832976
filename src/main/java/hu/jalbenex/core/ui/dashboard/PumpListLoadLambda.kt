/*
 * Loads the pumps for a scanned QR code's station and pump number on the IO dispatcher and reports
 * the outcome to the view model as an event. The result is PumpStationReadyFromQR with the pump
 * and station, or PumpStationError when the call fails or returns no pumps.
 */
package hu.jalbenex.core.ui.dashboard

import app.dashboard.actions.FuelingRequestLambda
import hu.jalbenex.core.util.PaymentUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.remote.ServiceResult
import kotlinx.coroutines.Dispatchers

class PumpListLoadLambda(
    private val viewModel: DashboardViewModel,
    private val qrData: PaymentUtils.QRData,
    private val scope: CoroutineScope,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val result = withContext(
            Dispatchers.IO,
            FuelingRequestLambda(viewModel.dashboardPresenter, qrData.stationId, qrData.pumpNumber),
        )

        when (result) {
            is ServiceResult.Success -> {
                val pumpList = result.body.fuelPumps
                if (pumpList.isEmpty()) {
                    viewModel.emitEvent(DashboardViewModel.PumpStationError)
                    return
                }
                // Only the first pump is used; any further pumps returned for the request are
                // ignored.
                val pump = pumpList.first()
                viewModel.emitEvent(
                    DashboardViewModel.PumpStationReadyFromQR(qrData.stationId, pump, result.body.pumpStation)
                )
            }
            else -> viewModel.emitEvent(DashboardViewModel.PumpStationError)
        }
    }
}

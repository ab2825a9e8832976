package pap

import app.remote.PaymentRepository
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.payment.PumpListResponse

// Back end calls of the pump selection screen.
class PumpSelectionPresenter(
    val fuelingInteractor: PaymentRepository
) {
    // The pumps of the station, with the station itself.
    suspend fun loadPumpList(stationId: String): ServiceResult<PumpListResponse> =
        fuelingInteractor.getFuelPumpList(stationId, null)
}

package app.dashboard.actions

import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.payment.PumpListResponse
import kotlinx.coroutines.CoroutineScope

// Loads the pumps of the station that a scanned pump QR code names.
class FuelingRequestLambda(
    private val presenter: DashboardBlockFlattener,
    private val stationId: String?,
    private val pumpId: Int?,
) : suspend (CoroutineScope) -> ServiceResult<PumpListResponse> {
    override suspend fun invoke(scope: CoroutineScope): ServiceResult<PumpListResponse> =
        presenter.fuelingInteractor.getFuelPumpList(stationId, pumpId)
}

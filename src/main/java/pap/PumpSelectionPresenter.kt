package pap

import app.remote.ServiceResult
import garrimex.FuelingInteractorHolder
import garrimex.loadPumps
import hu.jalbenex.core.data.network.model.payment.PumpListResponse

// The pump selection screen's presenter is the first commit's garrimex.FuelingInteractorHolder.
typealias PumpSelectionPresenter = FuelingInteractorHolder

// The pumps of the station, with the station itself.
suspend fun PumpSelectionPresenter.loadPumpList(stationId: String): ServiceResult<PumpListResponse> =
    loadPumps(this, stationId)

package hu.jalbenex.core.ui.pap.mivofen.options

import app.fueling.nav.FuelingInteractorHolder
import app.fueling.nav.PostpaidRequestLambda
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.payment.TransactionPostpaidResponse

// Starts the post-paid transaction of the pump; the payment reference keeps a repeated request from starting a second one.
suspend fun FuelingInteractorHolder.requestPostpaid(
    pumpNo: Int,
    stationId: String,
    stationIdSource: String,
    paymentReference: String,
): ServiceResult<TransactionPostpaidResponse> =
    PostpaidRequestLambda(this, pumpNo, stationId, stationIdSource, paymentReference)()

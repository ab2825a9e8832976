/*
 * Requests post-paid fueling for the chosen pump and station, then turns the service result into
 * exactly one queued screen event. The state is the second navigation action while the request
 * runs and the first one afterwards, whichever way the request ended, not whatever state was there
 * before.
 */
package hu.jalbenex.core.ui.pap.mivofen.options

import app.fueling.nav.NoArgsNavActionFirst
import app.fueling.nav.NoArgsNavActionSecond
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import hu.jalbenex.core.domain.model.pap.PostPaymentData
import hu.jalbenex.core.ui.pap.mivofen.options.MivoFenOptionsViewModel.PostPaymentDataReady
import hu.jalbenex.core.ui.pap.mivofen.options.MivoFenOptionsViewModel.ShowGenericError
import hu.jalbenex.core.ui.pap.mivofen.options.MivoFenOptionsViewModel.ShowServiceUnavailable
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import mvi.IoDispatcher
import app.remote.ServiceResult

suspend fun MivoFenOptionsViewModel.processPayment(paymentBundle: PaymentBundle, paymentReference: String) {
    setState(NoArgsNavActionSecond)

    // The request runs on the IO dispatcher, and processPayment suspends until it returns its
    // ServiceResult.
    val result = withContext(IoDispatcher) {
        mivoFenOptionsPresenter.requestPostpaid(
            pumpNo = paymentBundle.pump.pumpNumber,
            stationId = paymentBundle.station.id,
            stationIdSource = paymentBundle.stationId,
            paymentReference = paymentReference,
        )
    }

    when {
        // On success the payment reference is passed on as hashedPin, together with the
        // transaction id from the response body.
        result is ServiceResult.Success -> postQueuedEvent(
            PostPaymentDataReady(
                postPaymentData = PostPaymentData(
                    transactionId = result.body.transactionId,
                    hashedPin = paymentReference,
                )
            )
        )

        // Only HTTP 503 gives the service unavailable event. Any other HTTP code, such as a 500,
        // and any other kind of result fall through to the generic error.
        result is ServiceResult.HttpError && result.code == HttpURLConnection.HTTP_UNAVAILABLE -> postQueuedEvent(ShowServiceUnavailable)
        else -> postQueuedEvent(ShowGenericError)
    }
    setState(NoArgsNavActionFirst)
}

// Starts the post-paid fueling of the pump with the payment reference (hash), as a block for the view model's launch.
fun MivoFenCoroutine(
    viewModel: MivoFenOptionsViewModel,
    paymentBundle: PaymentBundle,
    paymentReference: String,
    continuation: Any?
): suspend CoroutineScope.() -> Any? = {
    viewModel.processPayment(paymentBundle, paymentReference)
}

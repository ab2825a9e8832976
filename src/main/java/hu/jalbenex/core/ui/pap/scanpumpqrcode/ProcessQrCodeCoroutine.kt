/*
 * Parses a scanned pump QR code into a station id, a pump number and optional extra content, then
 * asks the fueling service for that pump and drives the view model's state and events from the
 * answer. An unparseable code, an empty pump list, a 404 and any other failure each end in
 * showMessage, which also resets state to InitialState. Success sets PumpFoundState and emits
 * PumpFoundEvent. ProcessQrCodeCoroutine wraps the same call as a coroutine block.
 */
package hu.jalbenex.core.ui.pap.scanpumpqrcode

import app.remote.ServiceResult
import hu.jalbenex.core.R
import hu.jalbenex.core.util.PaymentUtils
import hu.jalbenex.core.util.analytics.event.payment.PapQrScannedEvent
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber
import mvi.IoDispatcher
import taldelio.LoadingState
import taldelio.PumpFoundState
import taldelio.fuelingRequestCoroutine

suspend fun TaldeLioQrCodeViewModel.processQrCode(qrCode: String) {
    Timber.d("QR code: $qrCode")
    // Expected: ...://pump/v1/<stationId>/<pumpNumber>[/<extra>][&...], or the same with "%23" in place of "://"
    val match = """^.*?(?:://|%23)pump/v1/([^/]+)/(\d+)(?:/([^/&]+))?(?:&.*?)?$""".toRegex().find(qrCode)
    val qrData = match?.let {
        PaymentUtils.QRData(
            it.groupValues[1],
            it.groupValues[2].toInt(),
            it.groups[3]?.value
        )
    }
    if (qrData == null) {
        showMessage(R.string.error_invalid_qr_code)
    } else {
        // Remember the scanned code when the debug_mode flag is set
        if (context.resources.getBoolean(R.bool.debug_mode)) {
            persistentDataSource.lastPaymentQR = qrCode
        }
        // LoadingState wraps the previous state while the request runs.
        state = LoadingState(state)
        analyticsManager.logEvent(
            PapQrScannedEvent(
                PapQrScannedEvent.Location.scan_pump,
                qrData.stationId,
                qrData.pumpNumber,
                qrData.qrContent
            )
        )
        // The request runs on IoDispatcher; the result is handled back on the caller's context.
        val response = withContext(IoDispatcher) { fuelingRequestCoroutine(taldeLioQrCodePresenter, qrData.stationId, qrData.pumpNumber) }
        if (response is ServiceResult.Success) {
            // Only the first pump in the response is used.
            val pump = response.body.fuelPumps.firstOrNull()
            if (pump == null) {
                showMessage(R.string.error_pump_not_found)
            } else {
                state = PumpFoundState
                emitEvent(TaldeLioQrCodeViewModel.PumpFoundEvent(pump, response.body.pumpStation, qrData.stationId))
            }
        } else if (response is ServiceResult.HttpError && response.code == HttpURLConnection.HTTP_NOT_FOUND) {
            showMessage(R.string.error_pump_not_found)
        } else {
            showMessage(R.string.error_generic)
        }
    }
}

// Processes a scanned (or stored) QR code, as a block for the view model's launch.
fun ProcessQrCodeCoroutine(
    qrCode: String,
    viewModel: TaldeLioQrCodeViewModel,
    continuation: Any?
): suspend CoroutineScope.() -> Any? = {
    viewModel.processQrCode(qrCode)
}

/*
 * The analytics event carries the home screen location, station id, pump number and raw QR
 * content. The whole QRData then goes to the setup flow under "KEY_PUMP_QR", which starts from the
 * dashboard starting point with the Fueling payment type.
 */
package app.dashboard.actions

import android.os.Bundle
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import hu.jalbenex.core.util.PaymentUtils
import hu.jalbenex.core.util.analytics.event.payment.PapQrScannedEvent

// Logs the scanned pump QR code and starts the fueling setup flow.
class QrScannedHandler(
    private val fragment: DashboardFragment,
) : (PaymentUtils.QRData) -> Unit {

    override fun invoke(data: PaymentUtils.QRData) {
        fragment.getAnalyticsManager().logEvent(
            PapQrScannedEvent(
                PapQrScannedEvent.Location.home_screen,
                data.stationId,
                data.pumpNumber,
                data.qrContent,
            ),
        )
        val point = SetupFlowStartingPoint.DASHBOARD
        val typeOfPayment = TypeOfPayment.Fueling
        val bundle = Bundle()
        // putSerializable accepts the value because QRData is Serializable.
        bundle.putSerializable("KEY_PUMP_QR", data)
        fragment.startSetupFlow(point, typeOfPayment, bundle)
    }
}

/*
 * Reacts to the outcome of the setup flow. On success it looks for pump QR data in the result's
 * extras, then either starts a QR payment in the view model or navigates to the QR code screen; on
 * failure it shows an app-not-available error dialog.
 */
package app.dashboard.actions

import hu.jalbenex.core.R
import android.os.Build
import androidx.navigation.fragment.NavHostFragment
import app.ext.navigateSafe
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.dashboard.DashboardViewModel
import hu.jalbenex.core.ui.dashboard.QrPaymentLambda
import hu.jalbenex.core.ui.pap.setupflow.util.SetupFlowHelper
import hu.jalbenex.core.util.PaymentUtils

class SetupFlowResultHandler(
    private val receiver: DashboardFragment
) : (SetupFlowHelper.SetupFlowResult) -> Unit {
    override fun invoke(result: SetupFlowHelper.SetupFlowResult) {
        when (result) {
            is SetupFlowHelper.SetupFlowResult.Success -> {
                val extras = result.additionalData
                // Pump QR data handed back by the setup flow, if any.
                val qrData: PaymentUtils.QRData? = if (extras != null) {
                    // From Android 13 (TIRAMISU) the type-checked getSerializable overload is
                    // used; older versions use the untyped one with a safe cast, so a value of
                    // another type yields null instead of throwing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        extras.getSerializable("KEY_PUMP_QR", PaymentUtils.QRData::class.java)
                    } else {
                        extras.getSerializable("KEY_PUMP_QR") as? PaymentUtils.QRData
                    }
                } else {
                    null
                }
                // When the extras are missing or have no KEY_PUMP_QR entry, no payment starts and
                // the user goes to the QR code screen.
                if (qrData != null) {
                    val vm = receiver.viewModel as DashboardViewModel
                    vm.launch(QrPaymentLambda(vm, qrData))
                } else {
                    NavHostFragment.findNavController(receiver).navigateSafe(
                        ActionDashboardToTaldeLioQrCode()
                    )
                }
            }

            else -> {
                if (result is SetupFlowHelper.SetupFlowResult.Failure) {
                    receiver.showErrorDialog(R.string.error_app_not_available, null, null)
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}

/*
 * Long-click handler that pauses the scanner and replays the QR text stored in the view model's
 * persistentDataSource, or shows a toast when none is stored.
 */
package taldelio

import android.view.View
import hu.jalbenex.core.ui.pap.scanpumpqrcode.ProcessQrCodeCoroutine
import hu.jalbenex.core.ui.pap.scanpumpqrcode.TaldeLioQrCodeFragment

class EasterEggLongClickListener(
    private val fragment: TaldeLioQrCodeFragment
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        fragment.binding!!.barcodeView.pause()

        val qrCode = fragment.viewModel.persistentDataSource.lastPaymentQR

        if (qrCode == null) {
            fragment.binding!!.messageToast.show("Easter egg: There is no stored QR. Scan one first.", null, null)
        } else {
            val viewModel = fragment.viewModel
            viewModel.launch(ProcessQrCodeCoroutine(qrCode, viewModel, null))
        }

        // Returning true marks the long click as consumed, so no regular click follows it.
        return true
    }
}

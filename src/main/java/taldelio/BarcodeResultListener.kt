/*
 * Scanner callback that turns each new decoded text into one ProcessQrCodeCoroutine launched on
 * the fragment's view model.
 */
package taldelio

import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import hu.jalbenex.core.ui.pap.scanpumpqrcode.ProcessQrCodeCoroutine
import hu.jalbenex.core.ui.pap.scanpumpqrcode.TaldeLioQrCodeFragment

class BarcodeResultListener(
    private val fragment: TaldeLioQrCodeFragment
) : BarcodeCallback {

    override fun barcodeResult(result: BarcodeResult) {
        // Repeated callbacks with the same text are dropped, and recording the text before the
        // launch keeps a later identical callback from starting a second run.
        if (fragment.lastQrCode == result.result.text) {
            return
        }
        fragment.lastQrCode = result.result.text
        fragment.binding?.barcodeView?.pause()
        val viewModel = fragment.viewModel
        viewModel.launch(ProcessQrCodeCoroutine(result.result.text, viewModel, null))
    }
}

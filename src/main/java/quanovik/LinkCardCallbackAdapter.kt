/*
 * Adapts one object to two callback interfaces, and the target means something different for each.
 * As a feature callback it casts the target to a string and, when the feature is enabled, parses
 * it and saves it if valid. As a barcode callback it casts the target to the scanning fragment,
 * pauses the scanner and launches a card-link action from the scanned text.
 */
package quanovik

import com.facebook.internal.FeatureManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import hu.jalbenex.core.ui.profile.quanovik.LinkCardAction
import hu.jalbenex.core.ui.profile.quanovik.QuanoVikFragment
import hu.jalbenex.core.ui.profile.quanovik.QuanoVikViewModel
import hu.jalbenex.core.util.analytics.event.PlasticCardLinkedEvent
import mvi.launchExclusive
import com.facebook.internal.instrument.errorreport.ErrorReportData

// The target is a message string when used as a feature callback and the fragment when used for scan results.
class LinkCardCallbackAdapter<T : Any>(val target: T) :
    BarcodeCallback, FeatureManager.Callback {
    override fun onCompleted(enabled: Boolean) {
        val str = target as String
        if (enabled) {
            // Any exception from parsing or saving is swallowed here, but the cast above sits
            // outside this block.
            try {
                val tokenParser = ErrorReportData(str)

                if (tokenParser.isValid) {
                    tokenParser.save()
                }
            } catch (unused: Exception) {
            }
        }
    }

    override fun barcodeResult(barcodeResult: BarcodeResult) {
        val f = target as QuanoVikFragment
        // Pausing first keeps the scanner from decoding more codes while the link action runs.
        f._binding?.barcodeView?.pause()
        val viewModel = f.viewModel as QuanoVikViewModel
        viewModel.launchExclusive(
            LinkCardAction(
                barcodeResult.result.text,
                viewModel,
                PlasticCardLinkedEvent.Mode.photo,
                null
            )
        )
    }
}

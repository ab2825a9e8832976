/*
 * Waits ten seconds, then asks the fragment to show a fixed message dialog.
 */
package taldelio

import hu.jalbenex.core.ui.pap.scanpumpqrcode.TaldeLioQrCodeFragment
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

class ShowDelayedDialogLambda(
    private val fragment: TaldeLioQrCodeFragment
) {
    suspend operator fun invoke() {
        delay(TimeUnit.SECONDS.toMillis(10))

        // The binding may be gone after the wait; if it is null, the dialog is skipped.
        if (fragment.binding?.messageToast != null) {
            fragment.showMessageDialog(2132018833)
        }
    }
}

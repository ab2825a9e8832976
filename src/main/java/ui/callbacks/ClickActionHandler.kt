/*
 * One click listener for three targets, chosen by mode. Mode 0 reloads a stories view. Mode 1 logs
 * a quit action and navigates away from the fueling error screen. Any other mode requests camera
 * permission for the QR scan screen and routes the answer to its grant or deny callback.
 */
package ui.callbacks

import android.Manifest
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import app.ui.nav.NavigationActions
import com.calbedex.android_sdk.ui.view.StoriesView
import hu.jalbenex.core.ui.pap.fuelinginfo.timeout.FuelingInfoErrorFragment
import hu.jalbenex.core.ui.pap.scanpumpqrcode.TaldeLioQrCodeFragment
import hu.jalbenex.core.util.analytics.event.payment.PapFuelingErrorClickEvent

/**
 * The target must be the type its mode expects, because each branch casts it.
 */
class ClickActionHandler(
    private val target: LifecycleOwner,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> (target as StoriesView).loadStories()
            1 -> (target as FuelingInfoErrorFragment).let {
                it.trackCallToAction(PapFuelingErrorClickEvent.CallToAction.quit)
                NavigationActions.navigate(2131361944, it.findNavController(), null)
            }
            else -> (target as TaldeLioQrCodeFragment).let {
                it.permissionLauncher.request(
                    Manifest.permission.CAMERA,
                    { it.onCameraPermissionGranted() },
                    { it.onCameraPermissionDenied() }
                )
            }
        }
    }
}

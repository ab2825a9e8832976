package plasticcard

import android.Manifest
import android.view.View
import com.journeyapps.barcodescanner.BarcodeCallback
import hu.jalbenex.core.ui.profile.quanovik.QuanoVikFragment
import hu.jalbenex.core.ui.profile.quanovik.QuanoVikViewModel
import quanovik.InitialState
import quanovik.LinkCardCallbackAdapter

// A scanned card number is linked to the customer.
class BarcodeScanCallback(fragment: QuanoVikFragment) : BarcodeCallback by LinkCardCallbackAdapter(fragment)

// Asks for the camera; once allowed, scanning starts.
class CameraPlaceholderClickListener(private val fragment: QuanoVikFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.pendingPermissionCheck = true
        fragment.lifecycleHelper.request(
            Manifest.permission.CAMERA,
            { (fragment.viewModel as QuanoVikViewModel).setState(InitialState) },
        )
    }
}

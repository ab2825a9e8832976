package promo

import android.Manifest
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import hu.jalbenex.core.ui.profile.promotions.promocode.PromoCodeFragment
import kotlinx.coroutines.delay

// Shortest code the submit button accepts; 0 (or less) means the default of 4 characters.
fun minCodeLengthOf(length: Int): Int = if (length > 0) length else 4

// Keeps the camera running while the screen scans; stops it after a minute without a code.
suspend fun PromoCodeFragment.scanCodes() {
    delay(60_000)
    if (viewModel.state is Scanning) viewModel.state = ScanStopped
}

class PromoCodeTextWatcher(private val fragment: PromoCodeFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        fragment.binding.submitButton.isEnabled = (s?.length ?: 0) >= minCodeLengthOf(0)
    }
}

class SubmitClickListener(private val fragment: PromoCodeFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.submitPromoCode()
}

class ManualEntryClickListener(private val fragment: PromoCodeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel.state = Input
    }
}

class CameraClickListener(private val fragment: PromoCodeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.showScanCodeContainer()
        fragment.viewModel.updateCameraPermission()
    }
}

// Asks for the camera; mode 0 = from the placeholder on the promo code screen.
class CameraPlaceholderClickListener(private val fragment: PromoCodeFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel.permissionCheckPending = mode == 0
        fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), mode)
    }
}

// A scanned code fills the input and is submitted.
class BarcodeResultCallback(private val fragment: PromoCodeFragment) : BarcodeCallback {
    override fun barcodeResult(result: BarcodeResult) {
        val code = result.text ?: return
        fragment.binding.promoCodeInput.setText(code)
        fragment.viewModel.state = Input
        fragment.submitPromoCode()
    }
}

// Hides the scanner controls while the keyboard is up.
class KeyboardCallback(private val fragment: PromoCodeFragment) : (Boolean) -> Unit {
    override fun invoke(keyboardShown: Boolean) {
        fragment.binding.manualEntryButton.isVisible = !keyboardShown
        fragment.binding.cameraButton.isVisible = !keyboardShown
    }
}

package app.miletor

import android.text.Editable
import cardview.CardView
import cardview.KcpBirthDateOrTaxNumberChange
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText
import maps.GoogleMapWrapper
import textinput.ViewUtils

// Pushes a KCP birth date / tax number edit to the card delegate, then clears that field's error.
internal class TaxNumberWatcher(
    private val target: Any
) : GoogleMapWrapper.MapListener, AdyenTextInputEditText.Listener {
    override fun onTextChanged(editable: Editable) {
        val fragment = target as CardView
        fragment.cardDelegate.updateInputData(KcpBirthDateOrTaxNumberChange(editable))
        val layout = fragment.binding.textInputLayoutKcpBirthDateOrTaxNumber
        ViewUtils.hideError(layout)
    }
}

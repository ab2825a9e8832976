package app.miletor

import android.text.Editable
import cardview.CardView
import cardview.PostalCodeChange
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText
import listeners.ValueListener
import textinput.ViewUtils

// Shared listener: either forwards a value to a function, or pushes a postal code edit
// to the card delegate and clears the postal code error.
internal class CardInputWatcher(
    private val target: Any
) : ValueListener, AdyenTextInputEditText.Listener {

    override fun onValue(o: Any?) {
        @Suppress("UNCHECKED_CAST")
        val cb = target as (Any?) -> Unit
        cb.invoke(o)
    }

    override fun onTextChanged(editable: Editable) {
        val fragment = target as CardView
        fragment.cardDelegate.updateInputData(PostalCodeChange(editable))
        val layout = fragment.binding.textInputLayoutPostalCode
        ViewUtils.hideError(layout)
    }
}

package app.remote

import android.text.Editable

import app.listener.ValueListener
import app.mobilenumber.MobileNumberView
import app.mobilenumber.TextChangedEvent
import app.view.clearError
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText

// The target is either a value callback or the mobile number view, depending on which listener is used.
class TextChangeAdapter(private val target: Any) :
    ValueListener,
    AdyenTextInputEditText.Listener {
    override fun onValueChanged(value: Any?) {
        ((target as Function1<Any?, Unit>)(value))
    }

    override fun onTextChanged(editable: Editable) {
        (target as MobileNumberView).apply {
            delegate.onTextChanged(TextChangedEvent(editable))
            binding.textInputLayoutMobileNumber.clearError()
        }
    }
}

package state

import com.adyen.checkout.components.core.PaymentComponentData

// What a payment component's form holds, and whether it can be submitted.
open class PaymentComponentState(
    val data: PaymentComponentData<*>,
    val isInputValid: Boolean,
    val isReady: Boolean,
) {
    val isValid: Boolean get() = isInputValid && isReady
}

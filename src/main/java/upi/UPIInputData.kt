/*
 * Holds mutable UPI input, which defaults to VPA mode with an empty address.
 */
package upi

import com.adyen.checkout.upi.internal.ui.model.UPIMode

data class UPIInputData(
    var mode: UPIMode = UPIMode.VPA,
    var virtualPaymentAddress: String = ""
)

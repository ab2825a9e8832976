package upi

import W3.f_2
import W3.i_2
import W3.n_2
import hu.jalbenex.core.R
import com.adyen.checkout.upi.internal.ui.model.UPIMode

class UpiInputState(
    val mode: UPIMode,
    virtualPaymentAddress: String,
) : i_2 {

    /** Field state of the VPA input, invalid while the address is blank */
    val virtualPaymentAddressField: f_2<String> = if (virtualPaymentAddress.isNotBlank()) {
        f_2(virtualPaymentAddress, n_2.b_2.a)
    } else {
        f_2(virtualPaymentAddress, n_2.a_2(R.string.checkout_upi_invalid_input, false))
    }
}

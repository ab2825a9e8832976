package fuelamount

import app.fueling.nav.PinResetAction
import hu.jalbenex.core.ui.pap.mivofen.options.MivoFenOptionsFragment

/** The pin is blocked: the payment-failed dialog's positive button opens the pin reset of the fueling payment. */
class PaymentBlockedCallback(private val fragment: MivoFenOptionsFragment) : () -> Unit {

    override fun invoke() {
        PinResetAction(fragment).invoke()
    }
}

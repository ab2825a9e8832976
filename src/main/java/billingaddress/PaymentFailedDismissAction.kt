// The payment-failed dialog's positive button on the add-your-billing-address screen: opens the PIN reset.
package billingaddress

import androidx.fragment.app.Fragment
import app.billingaddress.AddYourBillingAddressFragmentArgs
import hu.jalbenex.core.ui.pap.pin.reset.PinResetData
import hu.jalbenex.core.ui.pap.pin.reset.PinResetFragment

class PaymentFailedDismissAction(private val fragment: Fragment) : () -> Unit {

    override fun invoke() {
        val typeOfPayment = AddYourBillingAddressFragmentArgs.fromBundle(fragment.requireArguments()).addressData.typeOfPayment
        PinResetFragment.PinResetNavigator.open(fragment, PinResetData(false, typeOfPayment))
    }
}

/*
 * Describes navigation from the billing-address screen to the payment-method step of the setup
 * flow; the destination receives the SetupFlowAddPaymentMethodData under the key
 * "addPaymentMethodData".
 */
package app.billingaddress

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.pap.SetupFlowAddPaymentMethodData
import java.io.Serializable

data class ActionAddYourBillingAddressToSetupFlowAddPaymentMethod(

    val addPaymentMethodData: SetupFlowAddPaymentMethodData

) : NavDirections {

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check is on the declared class, not the runtime object, so every instance takes the
        // same branch; a type that is neither Parcelable nor Serializable fails on each read of
        // arguments.
        if (Parcelable::class.java.isAssignableFrom(SetupFlowAddPaymentMethodData::class.java)) {
            result.putParcelable("addPaymentMethodData", this.addPaymentMethodData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SetupFlowAddPaymentMethodData::class.java)) {
            result.putSerializable("addPaymentMethodData", this.addPaymentMethodData as Serializable)
        } else {
            throw UnsupportedOperationException(
                SetupFlowAddPaymentMethodData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    override val actionId: Int get() = R.id.action_add_your_billing_address_fragment_to_setup_flow_add_payment_method

}

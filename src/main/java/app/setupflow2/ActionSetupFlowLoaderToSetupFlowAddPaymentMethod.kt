/*
 * Navigation action carrying SetupFlowAddPaymentMethodData to the add-payment-method destination.
 * actionId resolves to a generated resource id, and arguments puts the single payload into a
 * Bundle under the key addPaymentMethodData.
 */
package app.setupflow2

import hu.jalbenex.core.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.domain.model.pap.SetupFlowAddPaymentMethodData
import java.io.Serializable

data class ActionSetupFlowLoaderToSetupFlowAddPaymentMethod(
    val addPaymentMethodData: SetupFlowAddPaymentMethodData,
) : NavDirections {
    override val actionId: Int get() = R.id.action_setupFlowLoader_to_setupFlowAddPaymentMethod

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Example: if SetupFlowAddPaymentMethodData implements Parcelable, only putParcelable
            // runs. If it implements only Serializable, the second branch runs; otherwise the
            // getter throws.
            if (Parcelable::class.java.isAssignableFrom(SetupFlowAddPaymentMethodData::class.java)) {
                bundle.putParcelable("addPaymentMethodData", this.addPaymentMethodData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SetupFlowAddPaymentMethodData::class.java)) {
                bundle.putSerializable("addPaymentMethodData", this.addPaymentMethodData as Serializable)
            } else {
                throw UnsupportedOperationException(SetupFlowAddPaymentMethodData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
}

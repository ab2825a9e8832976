/*
 * Navigation action that carries an AddYourBillingAddressData payload to the destination behind
 * its generated action id. The arguments getter builds a new Bundle on every read and decides how
 * to store the payload from its declared class.
 */
package app.setupflow2

import hu.jalbenex.core.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.domain.model.pap.billingaddress.AddYourBillingAddressData
import java.io.Serializable

data class ActionSetupFlowLoaderToPapAddYourBillingAddress(
    val addYourBillingAddressData: AddYourBillingAddressData,
) : NavDirections {
    override val actionId: Int get() = R.id.action_setupFlowLoader_to_papAddYourBillingAddress

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Parcelable is tested first, so a type that implements both interfaces is stored with
            // putParcelable. The test looks at the declared class, not at the runtime object.
            if (Parcelable::class.java.isAssignableFrom(AddYourBillingAddressData::class.java)) {
                bundle.putParcelable("addYourBillingAddressData", this.addYourBillingAddressData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AddYourBillingAddressData::class.java)) {
                bundle.putSerializable("addYourBillingAddressData", this.addYourBillingAddressData as Serializable)
            } else {
                // Reached only when the declared class implements neither interface.
                throw UnsupportedOperationException(AddYourBillingAddressData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
}

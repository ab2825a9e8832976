/*
 * Describes navigation from the billing-address screen to the PrivaRel screen, carrying one
 * PrivaRelData value; the navigation component reads actionId to pick the action and arguments to
 * fill the destination.
 */
package app.billingaddress

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.pap.biometricid.PrivaRelData
import java.io.Serializable

data class ActionAddYourBillingAddressToPrivaRel(

    val privaRelData: PrivaRelData

) : NavDirections {

    /**
     * Builds a new Bundle on each read; the check runs on the declared class, so Parcelable wins
     * when the type implements both.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PrivaRelData::class.java)) {
            result.putParcelable("privaRelData", this.privaRelData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PrivaRelData::class.java)) {
            result.putSerializable("privaRelData", this.privaRelData as Serializable)
        } else {
            throw UnsupportedOperationException(
                PrivaRelData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    override val actionId: Int get() = R.id.action_addYourBillingAddressFragment_to_privaRelFragment

}

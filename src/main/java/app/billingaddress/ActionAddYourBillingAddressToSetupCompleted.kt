/*
 * Describes navigation from the billing-address screen to the setup-completed screen, passing
 * SetupCompletedData in its argument Bundle under the key "data".
 */
package app.billingaddress

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.pap.setupflow.setupcompleted.SetupCompletedData
import java.io.Serializable

data class ActionAddYourBillingAddressToSetupCompleted(

    val data: SetupCompletedData

) : NavDirections {

    /**
     * A getter, so every access allocates a fresh Bundle; the value goes in through putParcelable
     * if its class is Parcelable, else putSerializable, else the getter throws.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SetupCompletedData::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SetupCompletedData::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(
                SetupCompletedData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    override val actionId: Int get() = R.id.action_addYourBillingAddressFragment_to_setupCompleted

}

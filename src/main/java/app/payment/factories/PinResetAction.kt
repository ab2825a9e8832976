/*
 * Navigation directions from payment and billing details to the PIN reset screen carrying one
 * PinResetData. The data is stored in the Bundle under the key "data", which the destination must
 * read by that name. equals and hashCode depend only on that data, so two actions with equal data
 * are interchangeable.
 */
package app.payment.factories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.pap.pin.reset.PinResetData
import java.io.Serializable

class PinResetAction(val data: PinResetData) : NavDirections {
    override val actionId: Int
        get() = R.id.action_paymentAndBillingDetails_to_pinReset

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is preferred over Serializable. Because the check uses the declared
            // class, the branch chosen is the same for every instance, and a type with neither
            // fails only when arguments is read.
            if (Parcelable::class.java.isAssignableFrom(PinResetData::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PinResetData::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                throw UnsupportedOperationException(PinResetData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinResetAction) return false
        if (this.data != other.data) return false
        return true
    }

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = "ActionPaymentAndBillingDetailsToPinReset(data=" + data + ")"

}

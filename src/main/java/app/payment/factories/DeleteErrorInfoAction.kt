/*
 * Navigation directions to the delete error info screen carrying one DeleteErrorInfoScreenConfig.
 * The config is stored in the Bundle under the key "screenConfig", which the destination must read
 * by that name. Equality and hash depend only on that config.
 */
package app.payment.factories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.profile.paymentandbilling.error.DeleteErrorInfoScreenConfig
import java.io.Serializable

class DeleteErrorInfoAction(val screenConfig: DeleteErrorInfoScreenConfig) : NavDirections {
    override val actionId: Int
        get() = R.id.action_paymentAndBillingDetails_to_deleteErrorInfo

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried before Serializable. If the config type implements neither, the
            // exception is thrown when arguments is read, not when the action is constructed.
            if (Parcelable::class.java.isAssignableFrom(DeleteErrorInfoScreenConfig::class.java)) {
                result.putParcelable("screenConfig", this.screenConfig as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeleteErrorInfoScreenConfig::class.java)) {
                result.putSerializable("screenConfig", this.screenConfig as Serializable)
            } else {
                throw UnsupportedOperationException(DeleteErrorInfoScreenConfig::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteErrorInfoAction) return false
        if (this.screenConfig != other.screenConfig) return false
        return true
    }

    override fun hashCode(): Int = screenConfig.hashCode()

    override fun toString(): String =
        "ActionPaymentAndBillingDetailsToDeleteErrorInfoDialog(screenConfig=" + screenConfig + ")"

}

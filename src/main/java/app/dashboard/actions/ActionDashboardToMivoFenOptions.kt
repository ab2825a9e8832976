/*
 * Builds the same "paymentBundle" argument as the plain fuel-amount action, but targets the
 * options variant of that route. The receiving screen must read the argument under the exact key
 * string used here.
 */
package app.dashboard.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import java.io.Serializable

data class ActionDashboardToMivoFenOptions (
        val paymentBundle: PaymentBundle
) : NavDirections {

    override val actionId: Int get() = R.id.action_dashboard_to_select_fuel_amount_options

    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PaymentBundle::class.java)) {
            result.putParcelable("paymentBundle", this.paymentBundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentBundle::class.java)) {
            result.putSerializable("paymentBundle", this.paymentBundle as Serializable)
        } else {
            // This is reached only when PaymentBundle is neither Parcelable nor Serializable. It
            // fails when arguments is read, not when the action is constructed.
            throw UnsupportedOperationException(PaymentBundle::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

}

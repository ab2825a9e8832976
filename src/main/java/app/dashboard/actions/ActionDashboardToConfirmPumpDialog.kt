/*
 * Describes one navigation step from the dashboard: the NavController reads actionId to pick the
 * destination and arguments to get the PaymentBundle under the key "paymentBundle".
 */
package app.dashboard.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import java.io.Serializable

data class ActionDashboardToConfirmPumpDialog(
    val paymentBundle: PaymentBundle,
    ) : NavDirections {
    override val actionId: Int
        get() = R.id.actionDashboardToConfirmPumpDialog

    /**
     * A new Bundle is built on every read, and the key must match the argument name the
     * destination declares.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable wins when both interfaces apply, Serializable is the fallback, and a type
            // with neither makes reading arguments throw UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(PaymentBundle::class.java)) {
                putParcelable("paymentBundle", paymentBundle as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentBundle::class.java)) {
                putSerializable("paymentBundle", paymentBundle as Serializable)
            } else {
                throw UnsupportedOperationException(
                    PaymentBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
}

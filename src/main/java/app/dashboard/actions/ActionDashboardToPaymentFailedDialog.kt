/*
 * Navigation step from the dashboard that passes a PaymentFailedDialogScreenConfig under the key
 * "screenConfig"; as a data class it gets equals and copy over that single field.
 */
package app.dashboard.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.pap.dialog.PaymentFailedDialogScreenConfig
import java.io.Serializable

data class ActionDashboardToPaymentFailedDialog(
    val screenConfig: PaymentFailedDialogScreenConfig,
    ) : NavDirections {
    override val actionId: Int
        get() = R.id.actionDashboardToPaymentFailedDialog

    /**
     * Each read builds a new Bundle, and the type check below throws from this getter, so an
     * unsupported config type shows up when the NavController reads arguments, not when the object
     * is created.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(PaymentFailedDialogScreenConfig::class.java)) {
                putParcelable("screenConfig", screenConfig as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentFailedDialogScreenConfig::class.java)) {
                putSerializable("screenConfig", screenConfig as Serializable)
            } else {
                throw UnsupportedOperationException(
                    PaymentFailedDialogScreenConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
}

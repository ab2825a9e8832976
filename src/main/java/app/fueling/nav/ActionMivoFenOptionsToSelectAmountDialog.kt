/*
 * Navigation directions carrying one PaymentBundle under the key "paymentBundle" for a fixed
 * action id; every read of arguments builds a new Bundle.
 */
package app.fueling.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import java.io.Serializable

data class ActionMivoFenOptionsToSelectAmountDialog(
    val paymentBundle: PaymentBundle
) : NavDirections {
    override val actionId = 2131362053

    override val arguments: Bundle
        get() = Bundle().apply {
            // The check is on the declared PaymentBundle class, not the instance, so every read
            // takes the same branch; Parcelable wins when a type implements both.
            if (Parcelable::class.java.isAssignableFrom(PaymentBundle::class.java)) {
                putParcelable("paymentBundle", this@ActionMivoFenOptionsToSelectAmountDialog.paymentBundle as
                        Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentBundle::class.java)) {
                putSerializable("paymentBundle", this@ActionMivoFenOptionsToSelectAmountDialog.paymentBundle as
                        Serializable)
            } else {
                throw UnsupportedOperationException("${PaymentBundle::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}

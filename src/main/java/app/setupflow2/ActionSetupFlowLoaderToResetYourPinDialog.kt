/*
 * Navigation action that hands a TypeOfPayment value to the destination behind
 * action_setupFlowLoader_to_resetYourPinDialog through its arguments Bundle.
 */
package app.setupflow2

import hu.jalbenex.core.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import java.io.Serializable

/**
 * As a data class, two instances with equal typeOfPayment are equal and share a hashCode, and
 * actionId is the same for every instance.
 */
data class ActionSetupFlowLoaderToResetYourPinDialog(
    val typeOfPayment: TypeOfPayment,
) : NavDirections {
    override val actionId: Int get() = R.id.action_setupFlowLoader_to_resetYourPinDialog

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(TypeOfPayment::class.java)) {
                bundle.putParcelable("typeOfPayment", this.typeOfPayment as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TypeOfPayment::class.java)) {
                bundle.putSerializable("typeOfPayment", this.typeOfPayment as Serializable)
            } else {
                // The exception is raised inside the getter, so it appears on each read of
                // arguments, not when the action is built.
                throw UnsupportedOperationException(TypeOfPayment::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
}

/*
 * Navigation action from pin change to pin reset that carries a PinResetData under the "data"
 * argument key. The navigation component reads actionId and arguments, and the bundle is built
 * anew on each read of arguments.
 */
package app.biometric

import hu.jalbenex.core.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.ui.pap.pin.reset.PinResetData
import java.io.Serializable

class PinChangeToResetAction(
    val pinResetData: PinResetData
) : NavDirections {

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check runs on the declared class, so Parcelable is chosen when PinResetData
        // implements both interfaces, and a type with neither makes every read of arguments throw.
        if (Parcelable::class.java.isAssignableFrom(PinResetData::class.java)) {
            result.putParcelable("data", pinResetData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PinResetData::class.java)) {
            result.putSerializable("data", pinResetData as Serializable)
        } else {
            throw UnsupportedOperationException(PinResetData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override val actionId: Int
        get() = R.id.action_pin_change_to_pin_reset

    /**
     * Two actions are equal when their PinResetData are equal, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PinChangeToResetAction

        if (pinResetData != other.pinResetData) return false

        return true
    }

    override fun hashCode(): Int {
        return pinResetData.hashCode()
    }

    override fun toString(): String {
        return "ActionPinChangeToPinReset(data=$pinResetData)"
    }
}

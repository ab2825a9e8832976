/*
 * Describes one navigation step to R.id.action_to_pin_reset, carrying a PinResetData value under
 * the key "data". The navigation controller takes the destination from actionId and the payload
 * from arguments, which builds a new Bundle on every read.
 */
package app.fueling.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.pap.pin.reset.PinResetData
import java.io.Serializable

data class ActionMivoFenOptionsToPinReset(
val data: PinResetData
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_pin_reset



    override val arguments: Bundle get() {
        @Suppress("DEPRECATION")
        val result = Bundle()
        // PinResetData's declared type decides the branch once for all calls; the cast that
        // follows relies on that check.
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


}

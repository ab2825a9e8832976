/*
 * Navigation directions to the PIN input destination, carrying a single PinInputData argument.
 * actionId selects the route, and arguments builds a new Bundle on every read, with the data
 * stored under the key "data".
 */
package privarel

import hu.jalbenex.core.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.ui.pap.pin.PinInputData
import java.io.Serializable

data class ActionPrivaRelToPinInput(
    val data: PinInputData,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_privaRel_to_pinInput

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check looks at the declared class, not the instance, so every call takes the
            // same branch. If PinInputData is neither Parcelable nor Serializable, reading
            // arguments throws.
            if (Parcelable::class.java.isAssignableFrom(PinInputData::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PinInputData::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                throw UnsupportedOperationException(PinInputData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}

/*
 * Rebuilds the PIN input screen's arguments from a Bundle, throwing when the data type cannot be
 * carried in a Bundle or the value is missing.
 */
package pinflow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.pap.pin.PinInputData
import java.io.Serializable

data class PinInputArgs(val data: PinInputData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PinInputArgs {
            // The class loader is needed before get so that a Parcelable PinInputData can be
            // unmarshalled.
            bundle.setClassLoader(PinInputArgs::class.java.classLoader)
            if (!Parcelable::class.java.isAssignableFrom(PinInputData::class.java) &&
                !Serializable::class.java.isAssignableFrom(PinInputData::class.java)
            ) {
                throw UnsupportedOperationException(PinInputData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Only the "data" key is read; there is no fallback key. If it is absent,
            // IllegalArgumentException is thrown.
            val data = (bundle.get("data")) as PinInputData?
                ?: throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            return PinInputArgs(data)
        }
    }
}

/*
 * Rebuilds the PIN reset screen's arguments from a Bundle. It first checks that PinResetData can
 * be stored in a Bundle, then requires a value under "data".
 */
package pinreset

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.pap.pin.reset.PinResetData
import java.io.Serializable

data class PinResetFragmentArgs(val data: PinResetData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PinResetFragmentArgs {
            // The class loader must be set before get, otherwise a Parcelable value cannot be
            // unmarshalled.
            bundle.setClassLoader(PinResetFragmentArgs::class.java.classLoader)
            if (!Parcelable::class.java.isAssignableFrom(PinResetData::class.java) &&
                !Serializable::class.java.isAssignableFrom(PinResetData::class.java)
            ) {
                throw UnsupportedOperationException(PinResetData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // If "data" is absent or null, the elvis branch throws IllegalArgumentException. A
            // value of another type throws ClassCastException.
            val data = (bundle.get("data")) as PinResetData?
                ?: throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            return PinResetFragmentArgs(data)
        }
    }
}

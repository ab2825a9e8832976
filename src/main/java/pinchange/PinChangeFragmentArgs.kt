/*
 * Rebuilds the PIN change screen's arguments from a Bundle. It checks that PinChangeData can be
 * carried in a Bundle, then reads the value under its primary key or a fallback key.
 */
package pinchange

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.pap.pin.change.PinChangeData
import java.io.Serializable

data class PinChangeFragmentArgs(val config: PinChangeData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PinChangeFragmentArgs {
            // Setting the class loader first lets a Parcelable PinChangeData be unmarshalled.
            bundle.setClassLoader(PinChangeFragmentArgs::class.java.classLoader)
            if (!Parcelable::class.java.isAssignableFrom(PinChangeData::class.java) &&
                !Serializable::class.java.isAssignableFrom(PinChangeData::class.java)
            ) {
                throw UnsupportedOperationException(PinChangeData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // "config" is preferred and "data" is the fallback. If both are absent or null,
            // IllegalArgumentException is thrown. A value of another type fails the cast with
            // ClassCastException.
            val config = (bundle.get("config") ?: bundle.get("data")) as PinChangeData?
                ?: throw IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue")
            return PinChangeFragmentArgs(config)
        }
    }
}

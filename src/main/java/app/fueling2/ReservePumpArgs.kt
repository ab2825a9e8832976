/*
 * Holds the UnableToReservePumpData navigation argument and rebuilds it from a Bundle, after
 * setting the bundle's class loader so the stored object's class can be resolved and checking that
 * the type is Parcelable or Serializable.
 */
package app.fueling2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.UnableToReservePumpData
import java.io.Serializable

data class ReservePumpArgs(val reservePumpArgs: UnableToReservePumpData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReservePumpArgs {
            bundle.setClassLoader(ReservePumpArgs::class.java.classLoader)
            if (!Parcelable::class.java.isAssignableFrom(UnableToReservePumpData::class.java) &&
                !Serializable::class.java.isAssignableFrom(UnableToReservePumpData::class.java)
            ) {
                throw UnsupportedOperationException(UnableToReservePumpData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // "reservePumpArgs" is read first and "data" only when that is missing or null; a
            // bundle holding just "data" still works, one with neither throws.
            val reservePumpArgs = (bundle.get("reservePumpArgs") ?: bundle.get("data")) as UnableToReservePumpData?
                ?: throw IllegalArgumentException("Required argument \"reservePumpArgs\" is missing and does not have an android:defaultValue")
            return ReservePumpArgs(reservePumpArgs)
        }
    }
}

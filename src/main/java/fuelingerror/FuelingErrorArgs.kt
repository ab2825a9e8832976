/*
 * Reads the fueling error screen's one required argument, a FuelingInfoTimeOutData, from a
 * navigation Bundle.
 */
package fuelingerror

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.pap.fuelinginfo.timeout.FuelingInfoTimeOutData
import java.io.Serializable

data class FuelingErrorArgs(val fuelingErrorArgs: FuelingInfoTimeOutData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FuelingErrorArgs {
            bundle.setClassLoader(FuelingErrorArgs::class.java.classLoader)
            // Throws UnsupportedOperationException when the type is neither Parcelable nor
            // Serializable, before the bundle is read.
            if (!Parcelable::class.java.isAssignableFrom(FuelingInfoTimeOutData::class.java) &&
                !Serializable::class.java.isAssignableFrom(FuelingInfoTimeOutData::class.java)
            ) {
                throw UnsupportedOperationException(FuelingInfoTimeOutData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Looks under "fuelingErrorArgs" first and then under "data". If both are absent or
            // null, it throws IllegalArgumentException, and a value of another type fails the
            // cast.
            val fuelingErrorArgs = (bundle.get("fuelingErrorArgs") ?: bundle.get("data")) as FuelingInfoTimeOutData?
                ?: throw IllegalArgumentException("Required argument \"fuelingErrorArgs\" is missing and does not have an android:defaultValue")
            return FuelingErrorArgs(fuelingErrorArgs)
        }
    }
}

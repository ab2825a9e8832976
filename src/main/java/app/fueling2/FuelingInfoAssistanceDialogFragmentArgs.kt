/*
 * Reads the required screenConfig argument for the fueling info assistance dialog back out of a
 * navigation Bundle. fromBundle checks, in order, that the key is present, that the config type
 * can be stored in a Bundle, and that the stored value is not null. Each failed check throws
 * instead of falling back to a default.
 */
package app.fueling2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.FuelingInfoAssistanceScreenConfig
import java.io.Serializable

data class FuelingInfoAssistanceDialogFragmentArgs(
    val screenConfig: FuelingInfoAssistanceScreenConfig
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FuelingInfoAssistanceDialogFragmentArgs {
            // The Bundle's class loader is set to this app's loader so a custom Parcelable config
            // class can be unmarshalled when it is read.
            bundle.classLoader = FuelingInfoAssistanceDialogFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("screenConfig")) {
                throw IllegalArgumentException("Required argument \"screenConfig\" is missing and does not have an android:defaultValue")
            }

            // The check runs on the class, so it fails the same way for every call.
            if (!Parcelable::class.java.isAssignableFrom(FuelingInfoAssistanceScreenConfig::class.java) &&
                !Serializable::class.java.isAssignableFrom(FuelingInfoAssistanceScreenConfig::class.java)
            ) {
                throw UnsupportedOperationException(
                    FuelingInfoAssistanceScreenConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // bundle.get returns the value whether it was stored as Parcelable or Serializable. A
            // key that is present but holds null ends up in the exception on the next line.
            val screenConfig = bundle.get("screenConfig") as FuelingInfoAssistanceScreenConfig?
                ?: throw IllegalArgumentException("Argument \"screenConfig\" is marked as non-null but was passed a null value.")
            return FuelingInfoAssistanceDialogFragmentArgs(screenConfig)
        }
    }
}

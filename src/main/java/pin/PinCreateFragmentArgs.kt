/*
 * Reads the required PinCreateData argument back from a Bundle for the PIN creation screen.
 * fromBundle checks for the key through BundleUtils.containsBundleKey. It throws
 * IllegalArgumentException when the "pinCreateData" key is absent or its value is null, and
 * UnsupportedOperationException when PinCreateData is neither Parcelable nor Serializable.
 */
package pin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dialog.BundleUtils
import hu.jalbenex.core.domain.model.pap.PinCreateData
import java.io.Serializable

data class PinCreateFragmentArgs(val pinCreateData: PinCreateData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PinCreateFragmentArgs {
            val pinCreateData: PinCreateData
            if (!BundleUtils.containsBundleKey(bundle, "bundle", PinCreateFragmentArgs::class.java, "pinCreateData")) {
                throw IllegalArgumentException("Required argument \"pinCreateData\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(PinCreateData::class.java) || Serializable::class.java.isAssignableFrom(PinCreateData::class.java)) {
                // Bundle.get returns an untyped value, so this cast throws ClassCastException if
                // another type is stored under the key.
                pinCreateData = bundle.get("pinCreateData") as PinCreateData?
                    ?: throw IllegalArgumentException("Argument \"pinCreateData\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(PinCreateData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return PinCreateFragmentArgs(pinCreateData)
        }
    }
}

/*
 * Rebuilds the fragment's required privaRelData argument from a Bundle. fromBundle sets the class
 * loader, checks that the key exists and that the type can be stored, then casts the value. A
 * missing key, a null value or an unstorable type each throws instead of returning an instance.
 */
package privarel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.domain.model.pap.biometricid.PrivaRelData
import java.io.Serializable

data class PrivaRelFragmentArgs(
    val privaRelData: PrivaRelData,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivaRelFragmentArgs {
            // Setting the loader first lets the Bundle unpack parcelled values whose classes
            // belong to this module.
            bundle.classLoader = PrivaRelFragmentArgs::class.java.classLoader
            val __privaRelData : PrivaRelData
            if (bundle.containsKey("privaRelData")) {
                if (Parcelable::class.java.isAssignableFrom(PrivaRelData::class.java) ||
                    Serializable::class.java.isAssignableFrom(PrivaRelData::class.java)) {
                    // If the key is present but holds null, the elvis branch throws
                    // IllegalArgumentException. A non-null value of another type fails the cast
                    // with ClassCastException instead.
                    __privaRelData = bundle.get("privaRelData") as PrivaRelData? ?:
                            throw IllegalArgumentException("Argument \"privaRelData\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(PrivaRelData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"privaRelData\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return PrivaRelFragmentArgs(__privaRelData)
        }
    }
}

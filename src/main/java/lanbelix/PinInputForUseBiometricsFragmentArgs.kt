/*
 * Holds the one required payment type argument for the biometric PIN screen and rebuilds it from a
 * Bundle. Reading throws when the key is missing, when the value is null, or when the type is
 * neither Parcelable nor Serializable.
 */
package lanbelix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import java.io.Serializable

data class PinInputForUseBiometricsFragmentArgs(
	val typeOfPayment: TypeOfPayment
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): PinInputForUseBiometricsFragmentArgs {
			// The class loader must be set before reading so that custom Parcelable values can be
			// unmarshalled.
			bundle.setClassLoader(PinInputForUseBiometricsFragmentArgs::class.java.classLoader)
			val __typeOfPayment : TypeOfPayment?
			if (bundle.containsKey("typeOfPayment")) {
				if (Parcelable::class.java.isAssignableFrom(TypeOfPayment::class.java) ||
						Serializable::class.java.isAssignableFrom(TypeOfPayment::class.java)) {
					__typeOfPayment = bundle.get("typeOfPayment") as TypeOfPayment?
				} else {
					throw UnsupportedOperationException(TypeOfPayment::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				// A key that is present but holds null is rejected.
				if (__typeOfPayment == null) {
					throw IllegalArgumentException("Argument \"typeOfPayment\" is marked as non-null " +
							"but was passed a null value.")
				}
			} else {
				// No default value exists, so a missing key always throws.
				throw IllegalArgumentException("Required argument \"typeOfPayment\" is missing and " +
						"does not have an android:defaultValue")
			}
			return PinInputForUseBiometricsFragmentArgs(__typeOfPayment)
		}
	}
}

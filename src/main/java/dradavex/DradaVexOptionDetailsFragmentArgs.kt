/*
 * Holds the one required navigation argument for the option details screen and rebuilds it from a
 * Bundle. Reading fails with an exception when the key is absent, when the stored value is null,
 * or when the type is neither Parcelable nor Serializable.
 */
package dradavex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.rewards.bcm.redeem.DradaVexOptionDetailsData
import java.io.Serializable

data class DradaVexOptionDetailsFragmentArgs(
	val dradaVexOptionDetailsData: DradaVexOptionDetailsData
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): DradaVexOptionDetailsFragmentArgs {
			// The class loader is set before any read so that app-defined Parcelable classes in
			// the bundle can be unmarshalled.
			bundle.setClassLoader(DradaVexOptionDetailsFragmentArgs::class.java.classLoader)
			val __dradaVexOptionDetailsData : DradaVexOptionDetailsData?
			if (bundle.containsKey("dradaVexOptionDetailsData")) {
				if (Parcelable::class.java.isAssignableFrom(DradaVexOptionDetailsData::class.java) ||
						Serializable::class.java.isAssignableFrom(DradaVexOptionDetailsData::class.java))
						{
					__dradaVexOptionDetailsData =
							bundle.get("dradaVexOptionDetailsData") as DradaVexOptionDetailsData?
				} else {
					throw UnsupportedOperationException(DradaVexOptionDetailsData::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				// A key that is present but holds null is rejected, just like a missing key.
				if (__dradaVexOptionDetailsData == null) {
					throw IllegalArgumentException("Argument \"dradaVexOptionDetailsData\" is " +
							"marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"dradaVexOptionDetailsData\" is " +
						"missing and does not have an android:defaultValue")
			}
			return DradaVexOptionDetailsFragmentArgs(__dradaVexOptionDetailsData)
		}
	}
}

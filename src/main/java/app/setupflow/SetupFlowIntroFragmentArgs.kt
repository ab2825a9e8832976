/*
 * Rebuilds the intro fragment's required starting point from a Bundle. fromBundle throws on a
 * missing key, a null value or an unsupported type, so any instance it returns holds a non-null
 * starting point.
 */
package app.setupflow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import java.io.Serializable

data class SetupFlowIntroFragmentArgs(val setupFlowStartingPoint: SetupFlowStartingPoint) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetupFlowIntroFragmentArgs {
            // Set before reading so a Parcelable value can be unpacked with this class's loader.
            bundle.setClassLoader(SetupFlowIntroFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("setupFlowStartingPoint")) {
                if (
                    Parcelable::class.java.isAssignableFrom(SetupFlowStartingPoint::class.java) ||
                    Serializable::class.java.isAssignableFrom(SetupFlowStartingPoint::class.java)
                ) {
                    // The raw value is cast, so a stored value of another type throws
                    // ClassCastException here.
                    val startingPoint = bundle.get("setupFlowStartingPoint") as SetupFlowStartingPoint?
                    requireNotNull(startingPoint) { "Argument \"setupFlowStartingPoint\" is marked as non-null but was passed a null value." }
                    return SetupFlowIntroFragmentArgs(startingPoint)
                } else {
                    throw UnsupportedOperationException(
                        SetupFlowStartingPoint::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The argument has no default value, so a missing key is an error and there is no
                // fallback.
                throw IllegalArgumentException("Required argument \"setupFlowStartingPoint\" is missing and does not have an android:defaultValue")
            }
        }
    }
}

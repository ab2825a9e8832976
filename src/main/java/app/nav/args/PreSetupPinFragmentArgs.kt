/*
 * Rebuilds the pre-setup PIN screen's two required arguments from a Bundle. fromBundle checks
 * "data" fully, then "setupFlowStartingPoint", and throws on the first problem it meets: a missing
 * key, a type that cannot travel in a bundle, or a null value. Neither argument has a default, so
 * a bundle must carry both keys with non-null values.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.pap.pin.etc.PreSetupPinData
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import java.io.Serializable

data class PreSetupPinFragmentArgs(
    val data: PreSetupPinData,
    val setupFlowStartingPoint: SetupFlowStartingPoint
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreSetupPinFragmentArgs {
            // Set before any get so that custom Parcelable or Serializable values are unmarshalled
            // with this module's class loader.
            bundle.classLoader = PreSetupPinFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(PreSetupPinData::class.java) && !Serializable::class.java.isAssignableFrom(PreSetupPinData::class.java)) {
                throw UnsupportedOperationException("${PreSetupPinData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // get returns an untyped value, so a value of another type stored under "data"
                // fails this cast with a ClassCastException rather than the
                // IllegalArgumentException below.
                val data1 = bundle.get("data") as PreSetupPinData?
                if (data1 == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                } else {
                    // Only reached once "data" has passed, so a bundle missing both keys reports
                    // "data" as the missing one.
                    return if (!bundle.containsKey("setupFlowStartingPoint")) {
                        throw IllegalArgumentException("Required argument \"setupFlowStartingPoint\" is missing and does not have an android:defaultValue")
                    } else if (!Parcelable::class.java.isAssignableFrom(SetupFlowStartingPoint::class.java) && !Serializable::class.java.isAssignableFrom(SetupFlowStartingPoint::class.java)) {
                        throw UnsupportedOperationException("${SetupFlowStartingPoint::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    } else {
                        val setupFlowStartingPoint1 = bundle.get("setupFlowStartingPoint") as SetupFlowStartingPoint?
                        if (setupFlowStartingPoint1 == null) {
                            throw IllegalArgumentException("Argument \"setupFlowStartingPoint\" is marked as non-null but was passed a null value.")
                        } else {
                            // Reached only when both values are present and non-null, so the
                            // constructor never receives null.
                            PreSetupPinFragmentArgs(data1, setupFlowStartingPoint1)
                        }
                    }
                }
            }
        }
    }
}

/*
 * Reads the required presentationModel navigation argument from a Bundle. It fails fast with an
 * exception when the argument is absent, null, or of a type a Bundle cannot hold.
 */
package app.stationfilter.prefilter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.dashboard.stationprefilter.StationPrefilterPresentationModel
import java.io.Serializable

data class StationPrefilterFragmentArgs(
    val presentationModel: StationPrefilterPresentationModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StationPrefilterFragmentArgs {
            // Setting the class loader lets the bundle unparcel the app's own model class.
            bundle.classLoader = StationPrefilterFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("presentationModel")) {
                throw IllegalArgumentException(
                    "Required argument \"presentationModel\" is missing and does not have an android:defaultValue"
                )
            }
            // The model type must be Parcelable or Serializable, or UnsupportedOperationException
            // is thrown even when the key exists.
            if (!Parcelable::class.java.isAssignableFrom(StationPrefilterPresentationModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(StationPrefilterPresentationModel::class.java)
            ) {
                throw UnsupportedOperationException(
                    "${StationPrefilterPresentationModel::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            @Suppress("UNCHECKED_CAST")
            val presentationModel =
                bundle["presentationModel"] as StationPrefilterPresentationModel? ?: throw
                        IllegalArgumentException("Argument \"presentationModel\" is marked as non-null but was passed a null value.")
            return StationPrefilterFragmentArgs(presentationModel)
        }
    }
}

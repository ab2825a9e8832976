/*
 * Reads the setup completed screen's SetupCompletedData argument back out of a Bundle.
 */
package app.setupflow3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.pap.setupflow.setupcompleted.SetupCompletedData
import java.io.Serializable

data class SetupCompletedFragmentArgs(val data: SetupCompletedData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetupCompletedFragmentArgs {
            // Sets the class loader first, so the app's own Parcelable classes can be rebuilt from
            // the bundle.
            bundle.setClassLoader(SetupCompletedFragmentArgs::class.java.classLoader)
            // This checks the class alone, so the result is the same whatever the bundle holds.
            if (!Parcelable::class.java.isAssignableFrom(SetupCompletedData::class.java) &&
                !Serializable::class.java.isAssignableFrom(SetupCompletedData::class.java)
            ) {
                throw UnsupportedOperationException(SetupCompletedData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // There is no containsKey check: a missing key and a stored null both end in the same
            // IllegalArgumentException through the elvis operator.
            val data = (bundle.get("data")) as SetupCompletedData?
                ?: throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            return SetupCompletedFragmentArgs(data)
        }
    }
}

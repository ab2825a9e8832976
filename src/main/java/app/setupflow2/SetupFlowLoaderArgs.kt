/*
 * Reads the setup flow loader's navigation argument, the SetupFlowLoaderData stored under "data",
 * back out of a Bundle.
 */
package app.setupflow2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.pap.setupflow.loader.SetupFlowLoaderData
import java.io.Serializable

data class SetupFlowLoaderArgs(val data: SetupFlowLoaderData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetupFlowLoaderArgs {
            // Sets the class loader before any read, so the bundle can rebuild the app's own
            // Parcelable classes.
            bundle.setClassLoader(SetupFlowLoaderArgs::class.java.classLoader)
            // A missing key is reported separately from a key that is present but holds null.
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            // This checks the class, not the stored value, so it passes or fails the same way for
            // every bundle.
            if (!Parcelable::class.java.isAssignableFrom(SetupFlowLoaderData::class.java) &&
                !Serializable::class.java.isAssignableFrom(SetupFlowLoaderData::class.java)
            ) {
                throw UnsupportedOperationException(
                    SetupFlowLoaderData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A value of another type throws ClassCastException here, and a stored null fails in
            // requireNotNull.
            val data = bundle.get("data") as SetupFlowLoaderData?
            requireNotNull(data) { "Argument \"data\" is marked as non-null but was passed a null value." }
            return SetupFlowLoaderArgs(data)
        }
    }
}

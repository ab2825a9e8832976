/*
 * Rebuilds the ongoing transaction dialog's single argument, its data object, from the Bundle the
 * dialog was opened with; fromBundle is the only entry point and throws rather than return partial
 * arguments.
 */
package screens

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.pap.ongoing.OngoingTransactionDialogData
import java.io.Serializable

internal data class OngoingTransactionDialogFragmentArgs(val data: OngoingTransactionDialogData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OngoingTransactionDialogFragmentArgs {
            // The class loader is set before any read so that the stored data object can be
            // rebuilt from the bundle.
            bundle.setClassLoader(OngoingTransactionDialogFragmentArgs::class.java.classLoader)
            if (!Parcelable::class.java.isAssignableFrom(OngoingTransactionDialogData::class.java) &&
                !Serializable::class.java.isAssignableFrom(OngoingTransactionDialogData::class.java)
            ) {
                throw UnsupportedOperationException(OngoingTransactionDialogData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A missing "data" key and a null value under it both end in this same
            // IllegalArgumentException.
            val data = (bundle.get("data")) as OngoingTransactionDialogData?
                ?: throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            return OngoingTransactionDialogFragmentArgs(data)
        }
    }
}

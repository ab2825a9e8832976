/*
 * Carries the quit fueling dialog's single argument between a Bundle and a typed object. toBundle
 * stores it under "data" with the put that matches the value's runtime type. fromBundle reads it
 * back and fails when the key is absent or holds something that is not a QuitFuelingDialogData.
 */
package app.ui.fueling

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import java.io.Serializable

/** Navigation arguments of the quit fueling dialog: its "data" (screen config and the screen it was opened from). */
data class QuitFuelingDialogFragmentArgs(val data: QuitFuelingDialogData) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        // The type is checked at runtime because the declared type alone does not pick a put. A
        // value that is both Parcelable and Serializable is stored as Parcelable, since that
        // branch is tested first.
        when (val value: Any = data) {
            is Parcelable -> putParcelable("data", value)
            is Serializable -> putSerializable("data", value)
            else -> throw UnsupportedOperationException("${QuitFuelingDialogData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): QuitFuelingDialogFragmentArgs {
            // The loader is set before reading so that the bundle can unmarshal the app's own
            // classes.
            bundle.classLoader = QuitFuelingDialogFragmentArgs::class.java.classLoader
            require(bundle.containsKey("data")) { "Required argument \"data\" is missing and does not have an android:defaultValue" }
            // Through the safe cast, a stored null and a value of another type both reach the
            // throw below.
            val data = bundle.get("data") as? QuitFuelingDialogData
                ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            return QuitFuelingDialogFragmentArgs(data)
        }
    }
}

/*
 * Rebuilds the navigation arguments from a Bundle, where the single required argument is
 * screenConfig. fromBundle sets the bundle's class loader, checks that the key exists, confirms
 * the type can be stored in a bundle and then casts the stored value. A missing key, a null value,
 * or a type that is neither Parcelable nor Serializable each throws instead of falling back to a
 * default, so the caller must always supply a non-null screenConfig.
 */
package app.consent2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.consent.request.ConsentRequestDialogScreenConfig
import java.io.Serializable

data class ConsentRequestDialogFragmentArgs(
    val screenConfig: ConsentRequestDialogScreenConfig,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConsentRequestDialogFragmentArgs {
            // This is set before the value is read so that stored Parcelable objects are
            // unmarshalled with this app's classes.
            bundle.classLoader = ConsentRequestDialogFragmentArgs::class.java.classLoader
            val __screenConfig: ConsentRequestDialogScreenConfig?
            if (bundle.containsKey("screenConfig")) {
                if (Parcelable::class.java.isAssignableFrom(ConsentRequestDialogScreenConfig::class.java) ||
                    Serializable::class.java.isAssignableFrom(ConsentRequestDialogScreenConfig::class.java)
                ) {
                    __screenConfig = bundle.get("screenConfig") as ConsentRequestDialogScreenConfig?
                } else {
                    throw UnsupportedOperationException(
                        ConsentRequestDialogScreenConfig::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__screenConfig == null) {
                    throw IllegalArgumentException("Argument \"screenConfig\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screenConfig\" is missing and does not have an android:defaultValue")
            }
            return ConsentRequestDialogFragmentArgs(__screenConfig)
        }
    }
}

/*
 * Navigation arguments for the registration screen, holding one required RegistrationMode.
 * fromBundle reads the mode under "registrationMode" and throws IllegalArgumentException when the
 * key is absent or its value is null. It throws UnsupportedOperationException when
 * RegistrationMode is neither Parcelable nor Serializable. There is no default value, so every
 * caller must put the mode in the bundle.
 */
package app.authorization.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.authorization.registration.RegistrationMode
import java.io.Serializable

data class RegistrationFragmentArgs(
    val registrationMode: RegistrationMode
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationFragmentArgs {
            // Set before reading so a Parcelable value can be unmarshalled with this class's
            // loader.
            bundle.classLoader = RegistrationFragmentArgs::class.java.classLoader
            val __registrationMode : RegistrationMode?
            if (bundle.containsKey("registrationMode")) {
                if (Parcelable::class.java.isAssignableFrom(RegistrationMode::class.java) ||
                    Serializable::class.java.isAssignableFrom(RegistrationMode::class.java)) {
                    __registrationMode = bundle.get("registrationMode") as RegistrationMode?
                    if (__registrationMode == null) {
                        throw IllegalArgumentException("Argument \"registrationMode\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(RegistrationMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"registrationMode\" is missing and does not have an android:defaultValue")
            }
            return RegistrationFragmentArgs(__registrationMode)
        }
    }
}

/*
 * Navigation directions from the registration method selector to registration, passing the chosen
 * RegistrationMode as the single bundle argument under the key registrationMode.
 */
package app.authorization.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.ui.authorization.registration.RegistrationMode
import java.io.Serializable

data class ActionRegistrationMethodSelectorToRegistration(val registrationMode: RegistrationMode) : NavDirections {
    override val actionId: Int
        get() = 2131362027

    override val arguments: Bundle get() {
        val result = Bundle()
        // The type is checked at runtime, with Parcelable first and then Serializable; an enum
        // mode takes the Serializable branch because Java enums implement it.
        if (Parcelable::class.java.isAssignableFrom(RegistrationMode::class.java)) {
            result.putParcelable("registrationMode", this.registrationMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RegistrationMode::class.java)) {
            result.putSerializable("registrationMode", this.registrationMode as Serializable)
        } else {
            // Reached only if RegistrationMode is neither type, and then every read of arguments
            // throws.
            throw UnsupportedOperationException(RegistrationMode::class.java
                    .name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }
}

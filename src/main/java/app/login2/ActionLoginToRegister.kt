/*
 * Navigation direction from the login screen to the registration screen, carrying one registration
 * mode. When the navigation component reads `arguments`, the mode is packed into a new Bundle
 * under the key `registrationMode`. Equality and hashing depend on that mode alone.
 */
package app.login2

import hu.jalbenex.core.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.ui.authorization.registration.RegistrationMode
import hu.jalbenex.core.ui.authorization.registration.Social
import java.io.Serializable

class ActionLoginToRegister(registrationMode: Social) : NavDirections {
    val registrationMode: RegistrationMode = registrationMode

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried first, then Serializable. If RegistrationMode is neither,
            // reading `arguments` throws rather than navigating without the mode.
            if (Parcelable::class.java.isAssignableFrom(RegistrationMode::class.java)) {
                result.putParcelable("registrationMode", this.registrationMode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RegistrationMode::class.java)) {
                result.putSerializable("registrationMode", this.registrationMode as Serializable)
            } else {
                throw UnsupportedOperationException(
                    RegistrationMode::class.java.name + " must implement " +
                        "Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    /**
     * The action id is fixed for every instance, so it plays no part in equality.
     */
    override val actionId: Int = R.id.action_loginToRegister

    override fun hashCode(): Int {
        var result = registrationMode.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ActionLoginToRegister) return false

        // Two directions are equal exactly when their modes are equal, which matches `hashCode`.
        if (registrationMode != other.registrationMode) return false

        return true
    }

    override fun toString(): String =
        "ActionLoginToRegister(registrationMode=$registrationMode)"
}

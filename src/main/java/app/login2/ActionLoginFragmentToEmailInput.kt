/*
 * Navigation directions to the email input screen, carrying an optional typed email address as the
 * only argument.
 */
package app.login2

import hu.jalbenex.core.R
import android.os.Bundle
import androidx.navigation.NavDirections as Directions

data class ActionLoginFragmentToEmailInput(val emailAddress: String? = null) : Directions {
    override val actionId: Int = R.id.action_loginFragment_to_emailInput
    override val arguments : Bundle
        get() = Bundle().apply {
            // A null email is still stored under the key, so the destination finds the key with a
            // null value.
            putString("emailAddress", this@ActionLoginFragmentToEmailInput.emailAddress)
        }
}

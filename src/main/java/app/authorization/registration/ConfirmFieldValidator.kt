/*
 * Checks the confirm field. A hidden field always passes and a visible empty one fails. Otherwise
 * it passes only when its text compares equal (==) to the text of the fragment's password field.
 */
package app.authorization.registration

import androidx.core.view.isVisible
import hu.jalbenex.core.databinding.FragmentRegistrationBinding
import hu.jalbenex.core.ui.authorization.registration.RegistrationFragment
import hu.jalbenex.core.ui.common.CoreEditText

class ConfirmFieldValidator(
    val registrationFragment: RegistrationFragment
) : Function1<CoreEditText, Boolean> {
    override fun invoke(e: CoreEditText): Boolean {
        return if (!e.isVisible) {
            true
        } else {
            when {
                e.text.isNullOrEmpty() -> false
                else -> e.text == (registrationFragment.binding as FragmentRegistrationBinding).passwordEditText.text
            }
        }
    }
}

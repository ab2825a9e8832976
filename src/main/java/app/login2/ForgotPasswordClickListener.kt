/*
 * On a click, reads the login form's e-mail field and navigates through navigateSafe to the e-mail
 * input screen with that text as its argument.
 */
package app.login2

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ext.navigateSafe
import hu.jalbenex.core.databinding.FragmentLoginBinding
import hu.jalbenex.core.ui.authorization.login.LoginFragment

// Opens the password reset with the e-mail address typed so far.
class ForgotPasswordClickListener(private val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Read at click time, so it holds whatever the user has typed so far.
        val email = (fragment.binding as FragmentLoginBinding).emailInput.text
        fragment.findNavController().navigateSafe(ActionLoginFragmentToEmailInput(email), null)
    }
}

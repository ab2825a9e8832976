/*
 * One click handler for four separate actions chosen by kind, with the untyped argument cast to
 * what each branch needs: 0 checks the login email field and starts login, 1 cancels a card
 * request, 2 navigates from the prize winning game tracking screen, and any other value dismisses
 * a dialog. An argument of the wrong type for its kind throws ClassCastException on click.
 */
package app.login2

import hu.jalbenex.core.R
import android.app.Dialog
import android.view.View
import app.ext.getFormattedString
import hu.jalbenex.core.databinding.FragmentLoginBinding
import app.ui.nav.NavigationActions
import com.adyen.checkout.core.exception.CancellationException
import hu.jalbenex.core.ui.authorization.login.LoginFragment
import hu.jalbenex.core.ui.authorization.login.LoginViewModel
import hu.jalbenex.core.ui.pwg.tracking.PrizeWinningGameTrackingFragment
import androidx.navigation.fragment.NavHostFragment as NavControllerProvider
import payment.BaseCardRequestListenerImpl
import validation.TextValidator

class ViewClickListener(private val argument: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (argument as LoginFragment).let { loginFragment ->
                    val ic = loginFragment.binding as FragmentLoginBinding
                    val inputEditText = ic.emailInput
                    inputEditText.let {
                        var isValidated = false
                        val inputText = it.text
                        // On success both the plain error text and the field's own error state are
                        // cleared, so no earlier message stays visible.
                        if (TextValidator.isValid(inputText)) {
                            // Clear any possible error states
                            it.setError(null)
                            it.clearErrorState()
                            isValidated = true
                        } else {
                            // The message is formatted with the fragment's context and shown on
                            // the field, which also gets setCoreErrorState(false).
                            val errorMessage = loginFragment.getFormattedString(R.string.alert_empty_password, loginFragment.requireContext())
                            it.setError(errorMessage)
                            it.setCoreErrorState(false)
                        }

                        // Login starts only after a passing check; both field texts are read at
                        // click time and passed with the password first and the email second.
                        if (isValidated) {
                            val loginViewmodel = loginFragment.viewModel
                            loginViewmodel.launchExclusive { loginViewmodel.runLoginCoroutine(ic.passwordInput.text.toString(), it.text.toString()) }
                        }
                    }
                }
            }
            // Cancels with a CancellationException carrying a fixed message and no cause.
            1 -> {
                (argument as BaseCardRequestListenerImpl).cancel(CancellationException("Payment in progress was cancelled", null))
            }
            2 -> {
                val ic = NavControllerProvider.findNavController(argument as PrizeWinningGameTrackingFragment)
                // Navigates to a fixed destination id with no arguments.
                NavigationActions.navigateTo(2131362021, ic, null)
            }
            else -> (argument as Dialog).dismiss()
        }
    }
}

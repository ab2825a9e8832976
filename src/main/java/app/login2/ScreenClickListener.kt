package app.login2

import android.view.View
import app.ext.navigateSafe
import hu.jalbenex.core.databinding.FragmentLoginBinding
import base.BaseFragment
import hu.jalbenex.core.ui.authorization.login.LoginFragment
import hu.jalbenex.core.ui.rewards.personalizedconsent.PersonalizedConsentViewModel
import hu.jalbenex.core.ui.rewards.personalizedconsent.RewardsPersonalizedConsentFragment
import hu.jalbenex.core.ui.rewards.personalizedconsent.savePersonalOffersConsent
import navhost.NavControllerProvider

class ScreenClickListener(private val argument: BaseFragment<*, *, *>, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (argument as LoginFragment)
                    .let { loginFragment ->
                        val ic = loginFragment.binding as FragmentLoginBinding
                        ic.emailInput.let { emailEditText ->
                            val emailFromField = emailEditText.text.toString()
                            val navController = NavControllerProvider.findNavController(loginFragment)
                            val ic = ActionLoginFragmentToEmailInput(emailFromField)
                            navigateSafe(navController, ic, null)
                        }
                    }
            }
            else -> {
                (argument as RewardsPersonalizedConsentFragment).getViewModel()
                    .let { personalizedConsentViewmodel ->
                        (personalizedConsentViewmodel as PersonalizedConsentViewModel).run {
                            savePersonalOffersConsent()
                        }
                    }
            }
        }
    }
}

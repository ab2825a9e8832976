/*
 * One click listener serves three screens, and type picks the action. The view must be the
 * fragment matching its type, or the cast throws ClassCastException. Type 0 confirms badges, 1
 * validates and submits an email, and any other value navigates up from the location check.
 */
package app.ui.listener

import android.view.View
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import app.ext.getLocalizedString
import app.util.TextValidator
import hu.jalbenex.core.ui.authorization.passwordreset.emailinput.EmailInputFragment
import hu.jalbenex.core.ui.dashboard.badge.checkyourbadges.CheckYourBadgesFragment
import hu.jalbenex.core.ui.pap.checklocation.CheckLocationFragment

// Shared click listener; type selects which fragment's action runs.
class ClickHandler(
val view: BaseFragment<*, *, *>,
val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                (this.view as CheckYourBadgesFragment).viewModel.confirm()
            }
            1 -> {
                val fragment = this.view as EmailInputFragment
                val emailInput = fragment.viewBinding.emailInput
                // An invalid address shows the localized error and error state and submits
                // nothing. A valid one clears both first and then passes the text to submitEmail
                // through viewModel.launch.
                if (!TextValidator.isValidEmail(emailInput.text)) {
                    emailInput.setError(fragment.getLocalizedString(2132019361, false))
                    emailInput.setCoreErrorState(false)
                } else {
                    emailInput.setError(null)
                    emailInput.clearErrorState()
                    val viewModel = fragment.viewModel
                    val email = fragment.viewBinding.emailInput.text.toString()
                    viewModel.launch { viewModel.submitEmail(email) }
                }
            }
            else -> {
                (this.view as CheckLocationFragment).findNavController().navigateUp()
            }
        }
    }

}

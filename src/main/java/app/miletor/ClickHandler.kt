/*
 * Handles clicks for two screens, chosen by the type code. Type 0 navigates from the station
 * finder to the map picker. Any other type validates the new-password form and submits it.
 * Validation sets or clears an error on each input. Submission happens only when both inputs pass,
 * and it sends the verification code, the new password and the email from the fragment's
 * navigation arguments.
 */
package app.miletor

import android.view.View
import app.ext.getLocalizedString
import app.ext.isValidPassword
import newpassword.NewPasswordFragmentArgs as NewPasswordArgs
import androidx.navigation.fragment.NavHostFragment
import base.BaseFragment
import app.ui.nav.NavigationActions
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.authorization.passwordreset.newpassword.NewPasswordFragment
import hu.jalbenex.core.ui.authorization.passwordreset.newpassword.NewPasswordViewModel
import hu.jalbenex.core.ui.miletor.MileTorFragment

class ClickHandler(private val fragment: BaseFragment<*, *, *>, private val type: Int) :
  View.OnClickListener {
  override fun onClick(v: View?) {
    // Each branch casts the fragment to the screen it expects, so a mismatched type code throws
    // ClassCastException.
    when (type) {
      0 -> {
        val f = fragment as MileTorFragment

        NavigationActions.navigate(
          R.id.actionMileTorToMapPicker,
          NavHostFragment.findNavController(f),
          null
        )
      }
      else -> {
        val fragment = fragment as NewPasswordFragment
        // Throws if the binding is null.
        val binding = fragment.binding!!

        // A hidden password input counts as valid, and any earlier error on it is cleared.
        val isPasswordValid = if (binding.newPasswordInput.visibility == View.VISIBLE) {
          if (binding.newPasswordInput.text.isValidPassword()) {
            binding.newPasswordInput.error = null
            binding.newPasswordInput.clearErrorState()
            true
          } else {
            binding.newPasswordInput.error = fragment.getLocalizedString(R.string.core_error_validation_password, false)
            binding.newPasswordInput.setCoreErrorState(false)
            false
          }
        } else {
          binding.newPasswordInput.error = null
          binding.newPasswordInput.clearErrorState()

          true
        }

        // Both checks finish before the combined test, so one click can show errors on both
        // inputs. An empty repeat and a mismatched repeat get the same message.
        val isRepeatValid = when {
          binding.newPasswordAgainInput.text.isNullOrEmpty() -> {
            binding.newPasswordAgainInput.error = fragment.getLocalizedString(R.string.core_error_validation_new_password_not_equal, false)
            binding.newPasswordAgainInput.setCoreErrorState(false)
            false
          }
          binding.newPasswordAgainInput.text.toString() != binding.newPasswordInput.text.toString() -> {
            binding.newPasswordAgainInput.error = fragment.getLocalizedString(R.string.core_error_validation_new_password_not_equal, false)
            binding.newPasswordAgainInput.setCoreErrorState(false)
            false
          }
          else -> {
            binding.newPasswordAgainInput.error = null
            binding.newPasswordAgainInput.clearErrorState()
            true
          }
        }

        if (isPasswordValid && isRepeatValid) {
          val viewModel = fragment.getViewModel() as NewPasswordViewModel
          val args = fragment._args.value as NewPasswordArgs
          viewModel.submitNewPassword(binding.verificationCodeInput.text.toString(), binding.newPasswordInput.text.toString(), args.email)
        }
      }
    }
  }
}

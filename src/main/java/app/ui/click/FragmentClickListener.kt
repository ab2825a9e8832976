/*
 * One click handler shared by three fragments, where buttonType picks both the behaviour and the
 * type that fragment is cast to. Type 0 resets navigation to the start destination and opens
 * rewards on the subscriptions start destination. Type 1 checks the change-password fields and
 * submits the change. Any other value opens the amount dialog from the MivoFen options screen.
 */
package app.ui.click

import hu.jalbenex.core.R
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ext.getLocalizedString
import app.ext.isValidPassword
import app.ext.navigateSafe
import app.ext.openScreen
import app.ext.popToStartDestination
import app.fueling.nav.ActionMivoFenOptionsToSelectAmountDialog
import app.password.change.ChangePasswordViewModel
import app.password.change.SubmitPasswordChangeWithKeyCoroutine
import hu.jalbenex.core.databinding.FragmentChangePasswordBinding
import hu.jalbenex.core.ui.common.CoreEditText
import hu.jalbenex.core.ui.pap.mivofen.options.MivoFenOptionsFragment
import hu.jalbenex.core.ui.profile.password.ChangePasswordFragment
import hu.jalbenex.core.ui.rewards.RewardsData
import hu.jalbenex.core.ui.subscription.purchaseflow.succes.PurchaseFlowSuccessFragment
import java.io.Serializable
import mvi.launchExclusive

/**
 * fragment must be the type that the buttonType branch casts it to, or the click throws
 * ClassCastException.
 */
class FragmentClickListener(
    private val fragment: Fragment,
    private val buttonType: Int,
) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        when (buttonType) {
            0 -> {
                val frag = fragment as PurchaseFlowSuccessFragment
                frag.findNavController().popToStartDestination()
                val rewardsData = RewardsData(startDestination = "START_DESTINATION_SUBSCRIPTIONS")
                val bundle = Bundle()
                // The reflection check picks putParcelable or putSerializable depending on which
                // interface RewardsData implements. If it implements neither, the bundle is sent
                // without rewardsData.
                if (Parcelable::class.java.isAssignableFrom(RewardsData::class.java)) {
                    bundle.putParcelable("rewardsData", rewardsData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RewardsData::class.java)) {
                    bundle.putSerializable("rewardsData", rewardsData as Serializable)
                }
                // The rewards screen opens with the bundle, whose rewardsData key carries the
                // start destination chosen above.
                frag.openScreen(R.id.rewardsFragment, args = bundle)
                return
            }
            1 -> {
                val frag = fragment as ChangePasswordFragment
                val binding = frag.binding as FragmentChangePasswordBinding
                // All three checks run even after one fails, so every invalid field shows its
                // error at the same time.
                var isValid = true

                if (binding.oldPassword.text.isNullOrEmpty()) {
                    binding.oldPassword.setError(frag.getLocalizedString(R.string.registration_old_password_empty, false))
                    binding.oldPassword.setCoreErrorState(false)
                    isValid = false
                }
                if (!binding.newPassword.text.isValidPassword()) {
                    binding.newPassword.setError(frag.getLocalizedString(R.string.registration_new_password_error, false))
                    binding.newPassword.setCoreErrorState(false)
                    isValid = false
                }
                // An empty confirmation fails even when the new password is empty too.
                if (binding.confirmPassword.text.isNullOrEmpty() || binding.confirmPassword.text != binding.newPassword.text) {
                    binding.confirmPassword.setError(frag.getLocalizedString(R.string.registration_password_confirm_error, false))
                    binding.confirmPassword.setCoreErrorState(false)
                    isValid = false
                }
                // Errors are cleared only when all fields pass, so after a failure an earlier
                // error on a field that is now valid stays visible.
                if (isValid) {
                    binding.oldPassword.clearErrorState()
                    binding.oldPassword.setError(null)
                    binding.newPassword.clearErrorState()
                    binding.newPassword.setError(null)
                    binding.confirmPassword.clearErrorState()
                    binding.confirmPassword.setError(null)
                }

                if (!isValid) {
                    return
                }
                val viewModel = frag.viewModel as ChangePasswordViewModel
                // Launches the submission with the old and new password text; the confirmation
                // field is not sent.
                viewModel.launchExclusive { SubmitPasswordChangeWithKeyCoroutine(viewModel, binding.oldPassword.text.toString(), binding.newPassword.text.toString())() }
                return
            }
            else -> {
                val frag = fragment as MivoFenOptionsFragment
                val navController = frag.findNavController()
                // Forwards the fragment's own paymentBundle argument to the amount dialog.
                val paymentBundle = frag.args.paymentBundle
                navController.navigateSafe(ActionMivoFenOptionsToSelectAmountDialog(paymentBundle), null)
                return
            }
        }
    }
}

/** The current password's field: the layout names it existingPassword. */
private val FragmentChangePasswordBinding.oldPassword: CoreEditText
    get() = existingPassword

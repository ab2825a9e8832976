/*
 * Sets the view model to SignupSaving, finishes the current activity, then starts the fragment's
 * intent, in that order.
 */
package signup

import android.view.View
import hu.jalbenex.core.ui.signup.success.SignupSuccessFragment

// Opens the main screen.
class ContinueClickListener(private val fragment: SignupSuccessFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.setState(SignupSaving)
        fragment.requireActivity().finish()
        fragment.startActivity(fragment.intent)
    }
}

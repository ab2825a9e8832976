package signup

import android.view.View
import hu.jalbenex.core.ui.signup.success.SignupSuccessFragment

// Skips the offer and opens the main screen.
class SkipClickListener(private val fragment: SignupSuccessFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.requireActivity().finish()
        fragment.startActivity(fragment.intent)
    }
}

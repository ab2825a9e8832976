package listener

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import hu.jalbenex.core.controller.onboarding.OnboardingActivity

// Leaves the signed-out screen for the onboarding, where the user can sign in again.
class NavigationClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.startActivity(
            Intent(fragment.requireContext(), OnboardingActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        )
        fragment.requireActivity().finish()
    }
}

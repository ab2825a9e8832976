/*
 * A tap pops the badge onboarding fragment's navigation back stack, returning to the previous
 * destination.
 */
package onboarding

import android.view.View
import androidx.navigation.fragment.findNavController
import hu.jalbenex.core.ui.dashboard.badge.onboarding.BadgeOnboardingFragment

// Closes the badge onboarding.
class OnboardingCloseClickListener(private val fragment: BadgeOnboardingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().popBackStack()
    }
}

/*
 * On click, marks the first start as done on the onboarding fragment's tracker and navigates to
 * the authorization screen opened at its LOGIN page, using navigateSafe with null as the second
 * argument.
 */
package app.onboarding2

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ext.navigateSafe
import hu.jalbenex.core.ui.authorization.AuthorizationStartPage
import hu.jalbenex.core.ui.onboarding.OnboardingFragment

class LoginClickListener(private val onboardingFragment: OnboardingFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        onboardingFragment.tracker.firstStart = false
        NavHostFragment.findNavController(onboardingFragment).navigateSafe(NavigateToAuthorizationFragment(AuthorizationStartPage.LOGIN), null)
    }
}

/*
 * Advances onboarding on click. On the last page it marks the first start done and navigates to
 * authorization at its SIGNUP page. On any other page it moves the view pager forward by one page.
 */
package app.onboarding2

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ext.navigateSafe
import app.ui.binding.FragmentOnboardingBinding
import hu.jalbenex.core.ui.authorization.AuthorizationStartPage
import hu.jalbenex.core.ui.onboarding.OnboardingFragment

class RegisterOrNextClickListener(private val onboardingFragment: OnboardingFragment): View.OnClickListener {

    override fun onClick(view: View?) {
        if (onboardingFragment.isLastPage()) {
            onboardingFragment.tracker.firstStart = false
            NavHostFragment.findNavController(onboardingFragment).navigateSafe(NavigateToAuthorizationFragment(AuthorizationStartPage.SIGNUP), null)
        } else {
            with (onboardingFragment.binding as FragmentOnboardingBinding) {
                // For example, currentItem 1 becomes 2, and the second argument true makes the
                // move scroll smoothly.
                viewPager.setCurrentItem(viewPager.currentItem + 1, true)
            }
        }
    }
}

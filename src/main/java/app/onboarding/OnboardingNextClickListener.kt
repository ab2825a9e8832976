/*
 * Handles the Next button for two hosts, chosen by kind. A kind of 0 pages a
 * BadgeOnboardingFragment's pager forward and leaves the onboarding from its last page. Any other
 * kind calls RegistrationMethodSelectorFragment.onNextClicked. The host is cast on each click, so
 * kind must match the host's actual type.
 */
package app.onboarding

import androidx.navigation.fragment.NavHostFragment
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.binding.BadgeOnboardingBinding
import app.ui.nav.NavigationActions
import hu.jalbenex.core.ui.authorization.registrationmethod.RegistrationMethodSelectorFragment
import hu.jalbenex.core.ui.dashboard.badge.onboarding.BadgeOnboardingFragment

class OnboardingNextClickListener(private val host: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = host as BadgeOnboardingFragment
                val pager = (fragment.binding as BadgeOnboardingBinding?)?.pager
                // On the last page, leave the onboarding instead of paging further.
                if (pager != null && pager.currentItem == fragment.onboardingPages.size - 1) {
                    val customer = fragment.persistentDataSource.customer
                    // This uses the same exit rule as OnboardingClickListener: with consent
                    // already accepted it pops back, and otherwise it navigates to the consent
                    // action.
                    if (customer?.isPersonalizedOffersConsentAccepted == true) {
                        NavHostFragment.findNavController(fragment).popBackStack()
                        return
                    }
                    // Both exits return, so the pager is never advanced after the app has
                    // navigated away.
                    NavigationActions.navigate(2131361886, NavHostFragment.findNavController(fragment), null)
                    return
                }
                val binding = fragment.binding!! as BadgeOnboardingBinding
                // With 3 pages, a click on index 1 moves to index 2 with a smooth scroll. On index
                // 2, which is size - 1, the exit branch above has already run instead.
                binding.pager.setCurrentItem((fragment.binding!! as BadgeOnboardingBinding).pager.currentItem + 1, true)
            }
            else -> (host as RegistrationMethodSelectorFragment).onNextClicked()
        }
    }
}

/*
 * Each click creates a new AboutBrandFragment and shows it as a dialog in the onboarding
 * fragment's child fragment manager.
 */
package onboardingpages

import android.view.View
import hu.jalbenex.core.ui.onboarding.AboutBrandFragment
import hu.jalbenex.core.ui.onboarding.OnboardingFragment

// Shows the "about the programme" popup.
class OpenLinkClickListener(private val fragment: OnboardingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // The dialog class's simple name is used as its fragment tag.
        AboutBrandFragment().show(fragment.childFragmentManager, AboutBrandFragment::class.java.simpleName)
    }
}

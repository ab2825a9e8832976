/*
 * Turns three fixed string and animation resource triples into onboarding page models, looking
 * each text up through the fragment's context, so it must be called while the fragment is
 * attached.
 */
package paponboarding

import androidx.fragment.app.Fragment
import app.di.getTranslationByResId
import app.onboarding2.OnboardingPresentationModel
import hu.jalbenex.core.R

// Pages of the pay at pump onboarding: a title, a subtitle and an animation each.
class OnboardingPagesProvider {

    /**
     * Pages come out in the list's order; each model takes the title, then the animation, then the
     * subtitle, which differs from the triple's order.
     */
    fun getMultipleOnboardingPages(fragment: Fragment): List<OnboardingPresentationModel> {
        // requireContext throws if the fragment is detached.
        val context = fragment.requireContext()
        return listOf(
            Triple(R.string.pap_onboarding_page_scan_title, R.string.pap_onboarding_page_scan_subtitle, R.raw.onboarding_page_payment),
            Triple(R.string.pap_onboarding_page_fuel_title, R.string.pap_onboarding_page_fuel_subtitle, R.raw.onboarding_page_loyalty),
            Triple(R.string.pap_onboarding_page_go_title, R.string.pap_onboarding_page_go_subtitle, R.raw.onboarding_page_rewards)
        ).map { (title, subtitle, animation) ->
            OnboardingPresentationModel(
                getTranslationByResId(title, context, false),
                animation,
                getTranslationByResId(subtitle, context, false)
            )
        }
    }
}

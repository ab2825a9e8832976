/*
 * Builds the three badge onboarding pages from resources. Each Triple pairs a title string, a
 * subtitle string and a raw animation. invoke translates the title and subtitle of each Triple and
 * returns OnboardingPresentationModel values in the listed order, so a new, freshly translated
 * list is produced on every call.
 */
package onboarding

import app.di.getTranslationByResId
import app.onboarding2.OnboardingPresentationModel
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.dashboard.badge.onboarding.BadgeOnboardingFragment

// Pages of the badge onboarding (mode 0): a title, a subtitle and an animation each.
class OnboardingPagesInitializer(
    private val fragment: BadgeOnboardingFragment,
    private val mode: Int
) : () -> List<Any> {

    /**
     * The text is resolved when the function is called, so calling it before the fragment has a
     * context makes requireContext throw.
     */
    override fun invoke(): List<Any> {
        val context = fragment.requireContext()
        // The order of this list is the page order. Note that the model takes the animation
        // between the title and the subtitle, not in the Triple's order.
        return listOf(
            Triple(R.string.badge_onboarding_page_collect_title, R.string.badge_onboarding_page_collect_subtitle, R.raw.onboarding_page_loyalty),
            Triple(R.string.badge_onboarding_page_levels_title, R.string.badge_onboarding_page_levels_subtitle, R.raw.onboarding_page_rewards),
            Triple(R.string.badge_onboarding_page_rewards_title, R.string.badge_onboarding_page_rewards_subtitle, R.raw.onboarding_page_payment)
        ).map { (title, subtitle, animation) ->
            OnboardingPresentationModel(
                getTranslationByResId(title, context, false),
                animation,
                getTranslationByResId(subtitle, context, false)
            )
        }
    }
}

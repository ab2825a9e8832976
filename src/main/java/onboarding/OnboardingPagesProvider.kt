/*
 * Builds the three subscription onboarding pages. Each Triple names a title string, a subtitle
 * string and a raw animation. invoke translates the two strings against the fragment's context and
 * wraps each Triple in an OnboardingPresentationModel. Every call returns a new list, and the
 * pages keep the order in which they are listed.
 */
package onboarding

import app.di.getTranslationByResId
import app.onboarding2.OnboardingPresentationModel
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.subscription.onboarding.SubscriptionOnboardingFragment

// Pages of the subscription onboarding (mode 0): a title, a subtitle and an animation each.
internal class OnboardingPagesProvider(
    private val fragment: SubscriptionOnboardingFragment,
    private val mode: Int
) : () -> List<Any> {

    override fun invoke(): List<Any> {
        // requireContext throws if the fragment is not attached, so this must only run while the
        // fragment has a context.
        val context = fragment.requireContext()
        // The same animations as the badge pages appear here in a different order, so each page's
        // animation is chosen by its position in this list.
        return listOf(
            Triple(R.string.subscription_onboarding_page_discount_title, R.string.subscription_onboarding_page_discount_subtitle, R.raw.onboarding_page_rewards),
            Triple(R.string.subscription_onboarding_page_payment_title, R.string.subscription_onboarding_page_payment_subtitle, R.raw.onboarding_page_payment),
            Triple(R.string.subscription_onboarding_page_cancel_title, R.string.subscription_onboarding_page_cancel_subtitle, R.raw.onboarding_page_loyalty)
        ).map { (title, subtitle, animation) ->
            OnboardingPresentationModel(
                getTranslationByResId(title, context, false),
                animation,
                getTranslationByResId(subtitle, context, false)
            )
        }
    }
}

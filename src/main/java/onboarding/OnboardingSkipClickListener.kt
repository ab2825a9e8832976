package onboarding

import android.view.View
import hu.jalbenex.core.ui.subscription.onboarding.SubscriptionOnboardingFragment

// Skipping the pages starts the same way as the last page's button.
internal class OnboardingSkipClickListener(private val fragment: SubscriptionOnboardingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onStartClicked()
    }
}

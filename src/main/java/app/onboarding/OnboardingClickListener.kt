/*
 * One click listener shared by two fragments and chosen by kind. A kind of 0 means a
 * BadgeOnboardingFragment host, and any other value means an EditSubscriptionFragment host. The
 * host is cast on each click, so a kind that does not match the host throws ClassCastException.
 */
package app.onboarding

import androidx.navigation.fragment.NavHostFragment
import android.view.View
import androidx.fragment.app.Fragment
import app.ext.navigateSafe
import app.ui.nav.NavigationActions
import hu.jalbenex.core.ui.dashboard.badge.onboarding.BadgeOnboardingFragment
import hu.jalbenex.core.ui.subscription.subscriptionDetail.edit.EditSubscriptionFragment

class OnboardingClickListener(private val host: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = host as BadgeOnboardingFragment
                val customer = fragment.persistentDataSource.customer
                // A customer who has already accepted the personalized-offers consent just goes
                // back. A null customer, or a flag that is false or null, goes to the consent
                // action.
                if (customer?.isPersonalizedOffersConsentAccepted == true) {
                    NavHostFragment.findNavController(fragment).popBackStack()
                } else {
                    NavigationActions.navigate(2131361886, NavHostFragment.findNavController(fragment), null)
                }
            }
            else -> {
                val fragment = host as EditSubscriptionFragment
                NavHostFragment.findNavController(fragment).navigateSafe(2131362327, null, null, null)
            }
        }
    }
}

/*
 * Wraps a bound fragment reference as a no-argument callable; invoking it calls
 * NavigationActions.navigate with a fixed integer id and the NavController found for the receiver
 * fragment.
 */
package hu.jalbenex.core.ui.rewards.coupons

import androidx.navigation.fragment.NavHostFragment
import kotlin.jvm.internal.FunctionReferenceImpl
import app.ui.nav.NavigationActions

// Bound reference to RewardsCouponsFragment.navigateToPersonalizedConsentModal
class PersonalizedConsentNavigation(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        // The cast throws unless the receiver is a RewardsCouponsFragment.
        val fragment = receiver as RewardsCouponsFragment
        NavigationActions.navigate(2131362037, NavHostFragment.findNavController(fragment), null)
    }
}

/*
 * Two-mode untyped function like ResultMapper: mode decides how input and target are cast, and a
 * mismatch throws ClassCastException. The modification coroutine uses mode 0 with the definition
 * id to pick the renewed subscription from the response.
 */
package app.subscription.clicks

import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse
import app.ui.binding.CheckLocationBinding
import hu.jalbenex.core.ui.pap.checklocation.CheckLocationFragment

// mode 0: finds the subscription with the given id; otherwise: shows the given message on the fragment's toast
class SubscriptionMatcher(private val target: Any, private val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (mode) {
            0 -> {
                // No subscriptions list or no matching id both give null; if ids repeat, the first
                // match wins.
                val subscriptions = (it as LoyaltyMemberResponse).subscriptions ?: return null
                return subscriptions.firstOrNull { subscription -> subscription.id == target as String }
            }
            else -> {
                val message = it as Int
                // Target must be a CheckLocationFragment whose binding is set; a null binding
                // throws.
                val toast = ((target as CheckLocationFragment).binding!! as CheckLocationBinding).toast
                toast.showInfoSuccessToast(message, null, null)
                return Unit
            }
        }
    }

}

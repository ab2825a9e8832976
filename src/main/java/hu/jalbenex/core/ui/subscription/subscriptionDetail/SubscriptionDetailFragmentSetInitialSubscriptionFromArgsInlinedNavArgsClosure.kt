/*
 * Supplies a fragment's arguments Bundle on demand, throwing IllegalStateException that names the
 * fragment when no arguments were set.
 */
package hu.jalbenex.core.ui.subscription.subscriptionDetail

import android.os.Bundle
import androidx.fragment.app.Fragment

class SubscriptionDetailFragmentSetInitialSubscriptionFromArgsInlinedNavArgsClosure(
    private val fragment: Fragment
) : () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}

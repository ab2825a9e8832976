/*
 * Supplies a fragment's arguments bundle on demand and fails through error() with
 * IllegalStateException when the fragment has none.
 */
package hu.jalbenex.core.ui.subscription.subscriptionDetail.edit

import android.os.Bundle
import androidx.fragment.app.Fragment

class EditSubscriptionFragmentSetInitialSubscriptionFromArgsInlinedNavArgsClosure(
    val fragment: Fragment,
) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: error("Fragment $fragment has null arguments")
}

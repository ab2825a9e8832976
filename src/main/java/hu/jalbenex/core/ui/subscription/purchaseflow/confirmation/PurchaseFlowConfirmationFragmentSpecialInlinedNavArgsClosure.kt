/*
 * Supplies a fragment's arguments bundle on demand and throws IllegalStateException when the
 * fragment has none, instead of returning null.
 */
package hu.jalbenex.core.ui.subscription.purchaseflow.confirmation

import android.os.Bundle
import androidx.fragment.app.Fragment

class PurchaseFlowConfirmationFragmentSpecialInlinedNavArgsClosure(private val fragment: Fragment) :
    Function0<Bundle> {
    override operator fun invoke(): Bundle {
        // Read on each call, not at construction.
        val result = fragment.arguments
        if (result != null) {
            return result
        } else {
            throw IllegalStateException("Fragment " + fragment + " has null arguments")
        }
    }
}

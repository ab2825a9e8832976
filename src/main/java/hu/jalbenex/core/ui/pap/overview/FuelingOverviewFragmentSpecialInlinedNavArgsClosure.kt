/*
 * Supplies a fragment's arguments bundle on demand, failing with IllegalStateException when the
 * fragment has none.
 */
package hu.jalbenex.core.ui.pap.overview

import android.os.Bundle
import androidx.fragment.app.Fragment

class FuelingOverviewFragmentSpecialInlinedNavArgsClosure(val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle
            = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}

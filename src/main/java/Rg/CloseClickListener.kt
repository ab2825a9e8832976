/*
 * Finishes the activity holding the given unverified-screen fragment when tapped, closing the
 * whole screen.
 */
package Rg

import android.view.View
import hu.jalbenex.core.ui.unverified.UnverifiedFragment

// Closes the screen.
class CloseClickListener(private val fragment: UnverifiedFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.requireActivity().finish()
    }
}

/*
 * A tap pops one destination off the fragment's navigation back stack.
 */
package dradavex

import android.view.View
import androidx.navigation.fragment.findNavController
import hu.jalbenex.core.ui.rewards.bcm.redeem.DradaVexOptionDetailsFragment

// Goes back from the redeem option details.
class BackClickListener(private val fragment: DradaVexOptionDetailsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // popBackStack returns false when there is nothing to pop; that result is ignored.
        fragment.findNavController().popBackStack()
    }
}

package scratchcard

import android.view.View
import hu.jalbenex.core.ui.scratchcard.ScratchcardFragment

/** Nothing was won: back to the rewards. */
class ScratchcardLoseClickListener(private val fragment: ScratchcardFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.navigateBack()
    }
}

package scratchcard

import android.view.View
import hu.jalbenex.core.ui.scratchcard.ScratchcardFragment

/** The points were won: the card is done, back to the rewards. */
class ScratchcardIdleClickListener(private val fragment: ScratchcardFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.navigateBack()
    }
}

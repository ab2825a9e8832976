package scratchcard

import android.view.View
import hu.jalbenex.core.ui.scratchcard.ScratchcardFragment

/** The voucher was won: the card is done, back to the rewards. */
class ScratchcardExpiredClickListener(private val fragment: ScratchcardFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.navigateBack()
    }
}

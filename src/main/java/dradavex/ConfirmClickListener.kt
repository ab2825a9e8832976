package dradavex

import android.view.View
import hu.jalbenex.core.ui.rewards.bcm.redeem.DradaVexSuccessFragment

// The customer took note of the successful redeem: the dialog closes.
class ConfirmClickListener(private val fragment: DradaVexSuccessFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}

package Rg

import android.view.View
import hu.jalbenex.core.ui.unverified.CheckVerificationCoroutine
import hu.jalbenex.core.ui.unverified.UnverifiedFragment

// Checks on the server whether the address has been verified meanwhile.
class ContinueClickListener(private val fragment: UnverifiedFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        viewModel.launchExclusive { CheckVerificationCoroutine(viewModel)() }
    }
}

/*
 * On each tap, starts the resend coroutine on the fragment's view model through its
 * launchExclusive.
 */
package Rg

import android.view.View
import hu.jalbenex.core.ui.unverified.ResendVerificationCoroutine
import hu.jalbenex.core.ui.unverified.UnverifiedFragment

// Sends the verification e-mail again.
class ResendClickListener(private val fragment: UnverifiedFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        // The coroutine receives the same view model that launches it.
        viewModel.launchExclusive { ResendVerificationCoroutine(viewModel)() }
    }
}

package Rg

import android.view.View
import hu.jalbenex.core.ui.unverified.UnverifiedFragment
import hu.jalbenex.core.ui.unverified.UnverifiedViewModel

// Another e-mail address means signing out and registering again.
class ChangeEmailClickListener(private val fragment: UnverifiedFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.emitEvent(UnverifiedViewModel.NavigateNext)
    }
}

package Rg

import android.content.Intent
import android.view.View
import hu.jalbenex.core.ui.unverified.CheckVerificationCoroutine
import hu.jalbenex.core.ui.unverified.ResendVerificationCoroutine
import hu.jalbenex.core.ui.unverified.UnverifiedFragment
import hu.jalbenex.core.ui.unverified.UnverifiedViewModel

// Sends the verification e-mail again.
class ResendClickListener(private val fragment: UnverifiedFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        viewModel.launchExclusive { ResendVerificationCoroutine(viewModel)() }
    }
}

// Another e-mail address means signing out and registering again.
class ChangeEmailClickListener(private val fragment: UnverifiedFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.emitEvent(UnverifiedViewModel.NavigateNext)
    }
}

// Checks on the server whether the address has been verified meanwhile.
class ContinueClickListener(private val fragment: UnverifiedFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        viewModel.launchExclusive { CheckVerificationCoroutine(viewModel)() }
    }
}

// Opens the user's e-mail app.
class OpenEmailAppClickListener(private val fragment: UnverifiedFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        fragment.emailAppIntent = intent
        fragment.startActivity(Intent.createChooser(intent, null))
    }
}

// Closes the screen.
class CloseClickListener(private val fragment: UnverifiedFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.requireActivity().finish()
    }
}

package customer

import android.view.View
import hu.jalbenex.core.ui.profile.deactivation.ProfileDeactivationFragment
import hu.jalbenex.core.ui.profile.deactivation.deactivateAccount

/** The deactivate button: shows the loading view and deactivates the account; the fragment hears the outcome as an event. */
class DeactivateClickListener(private val fragment: ProfileDeactivationFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.binding.loadingView.root.visibility = View.VISIBLE
        fragment.viewModel.deactivateAccount()
    }
}

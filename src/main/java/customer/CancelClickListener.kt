package customer

import android.view.View
import hu.jalbenex.core.ui.profile.deactivation.ProfileDeactivationFragment

/** "Cancel" on the deactivation screen: leaves it without deactivating. */
class CancelClickListener(private val fragment: ProfileDeactivationFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}

package agencytracking

import android.view.View
import androidx.navigation.fragment.findNavController
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.agency.tracking.AgencyTrackingFragment

// Asks the customer to confirm leaving the agency game (the quit dialog answers with a result).
class RevokeClickListener(
    private val fragment: AgencyTrackingFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        navigateTo(R.id.quitAgencyGameFragment, fragment.findNavController(), null)
    }
}

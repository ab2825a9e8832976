/*
 * Click handler that, on every click, navigates to agency tracking with the game the details
 * fragment received, passing null navigation options to navigateSafe.
 */
package app.agency.nav

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ext.navigateSafe
import hu.jalbenex.core.ui.agency.details.AgencyGameDetailsFragment

class AgencyTrackingClickListener(private val fragment: AgencyGameDetailsFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val navController = fragment.findNavController()
        navigateSafe(
            navController,
            ActionAgencyDetailsToAgencyTracking(agencyGame = fragment.args.agencyGame),
            null
        )
    }

}

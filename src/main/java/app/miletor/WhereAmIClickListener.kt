package app.miletor

import android.view.View
import hu.jalbenex.core.ui.miletor.MileTorFragment
import maps.GoogleMapWrapper

internal class WhereAmIClickListener(
    private val fragment: MileTorFragment,
    private val map: GoogleMapWrapper?
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.getAnalyticsManager().logEvent("where_am_i_tap", null)
        if (fragment.hasLocationPermission()) {
            fragment.animateToMyPosition(map!!)
        }
    }
}

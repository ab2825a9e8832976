/*
 * Logs a where-am-i tap, then animates the camera to the user's position only when location
 * permission is granted.
 */
package app.miletor

import android.view.View
import hu.jalbenex.core.ui.miletor.MileTorFragment
import com.google.android.gms.maps.GoogleMap

internal class WhereAmIClickListener(
    private val fragment: MileTorFragment,
    private val map: GoogleMap?
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.analyticsManager.logEvent("where_am_i_tap", null)
        if (fragment.hasLocationPermission()) {
            // Throws if the listener was created with a null map.
            fragment.animateToMyPosition(map!!)
        }
    }
}

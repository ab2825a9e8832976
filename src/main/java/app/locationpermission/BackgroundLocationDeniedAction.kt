package app.locationpermission

import androidx.fragment.app.Fragment
import hu.jalbenex.core.ui.permission.LocationServicesFragment

/** Mode 0: the background location was refused on the location services screen; the flow goes on with the rest. */
class BackgroundLocationDeniedAction(
  private val fragment: Fragment,
  private val mode: Int,
) : () -> Unit {

  override fun invoke() {
    (fragment as LocationServicesFragment).continueAfterPermission()
  }
}

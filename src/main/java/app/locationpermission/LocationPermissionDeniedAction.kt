package app.locationpermission

import androidx.fragment.app.Fragment
import hu.jalbenex.core.ui.permission.LocationServicesFragment
import hu.jalbenex.core.util.analytics.event.LocationSelectedEvent

/** Mode 0: the location permissions were refused on the location services screen; the flow goes on without them. */
class LocationPermissionDeniedAction(
  private val fragment: Fragment,
  private val mode: Int,
) : () -> Unit {

  override fun invoke() {
    with(fragment as LocationServicesFragment) {
      trackLocationSelection(LocationSelectedEvent.Status.deny)
      continueAfterPermission()
    }
  }
}

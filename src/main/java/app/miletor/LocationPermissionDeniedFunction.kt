package app.miletor

import android.Manifest
import android.content.pm.PackageManager
import app.compat.ContextColors
import hu.jalbenex.core.ui.miletor.MileTorFragment
import hu.jalbenex.core.ui.miletor.MileTorViewModel
import hu.jalbenex.core.util.analytics.event.LocationSelectedEvent

class LocationPermissionDeniedFunction(private val fragment: MileTorFragment) : Function0<Unit> {
  override fun invoke() {
    (fragment.getViewModel() as MileTorViewModel).logLocationSelected(LocationSelectedEvent.Status.deny)

    fragment.context?.let {
      if (ContextColors.checkSelfPermission(
          it,
          Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
      ) {
        fragment.enableMyLocation()
      }
    }
  }
}

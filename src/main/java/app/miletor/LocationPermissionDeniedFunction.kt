/*
 * Runs when location permission is reported denied. It logs a deny selection, then still calls
 * enableMyLocation if coarse location is actually granted.
 */
package app.miletor

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import hu.jalbenex.core.ui.miletor.MileTorFragment
import hu.jalbenex.core.ui.miletor.MileTorViewModel
import hu.jalbenex.core.util.analytics.event.LocationSelectedEvent

class LocationPermissionDeniedFunction(private val fragment: MileTorFragment) : Function0<Unit> {
  override fun invoke() {
    fragment.viewModel.logLocationSelected(LocationSelectedEvent.Status.deny)

    // Skipped when the fragment has no context.
    fragment.context?.let {
      if (ContextCompat.checkSelfPermission(
          it,
          Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
      ) {
        fragment.enableMyLocation()
      }
    }
  }
}

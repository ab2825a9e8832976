/*
 * Wraps a permission launcher for the station finder screen: request() either skips straight to
 * the location layer or asks for both permissions, and the launcher's callback handles the answer.
 */
package common

import androidx.activity.result.contract.ActivityResultContracts
import hu.jalbenex.core.ui.miletor.MileTorFragment
import hu.jalbenex.core.util.analytics.event.LocationSelectedEvent

/** Asks for the location permissions for the station finder; on a grant it starts showing the user's location. */
class LocationPermissionRequester(private val fragment: MileTorFragment) {

    /**
     * AndroidX only accepts this registration while the fragment is being created, so the
     * requester has to be built at that point.
     */
    private val launcher = fragment.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        if (results.values.any { it }) {
            // Either permission is enough, so approximate location alone counts as a grant.
            fragment.enableMyLocation()
        } else {
            // On a refusal the denial is logged and the search runs with no location.
            fragment.viewModel.logLocationSelected(LocationSelectedEvent.Status.deny)
            fragment.searchAround(null)
        }
    }

    fun request() {
        // With the permission already granted, no dialog is shown.
        if (fragment.hasLocationPermission()) {
            fragment.enableMyLocation()
        } else {
            launcher.launch(
                arrayOf(
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }
}

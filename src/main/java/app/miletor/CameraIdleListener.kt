/*
 * Reacts to the map camera coming to rest. It passes the idle event to the cluster manager, may
 * turn the visible region into a station search distance, hides the loading view, and then either
 * searches around a selected point or shows the search-this-area button. It reads and resets flags
 * held on the fragment (pendingAutoSelect, cameraAnimationPending, cameraMovePending,
 * selectedLatLng), so the fragment must set them before the camera moves for this listener to act
 * on them.
 */
package app.miletor

import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.stationfinderfilter.StationDistance
import hu.jalbenex.core.domain.model.stationfinderfilter.StationFilters
import hu.jalbenex.core.ui.miletor.MileTorFragment
import hu.jalbenex.core.ui.miletor.MileTorViewModel
import com.google.android.gms.maps.GoogleMap
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

internal class CameraIdleListener(
    private val fragment: MileTorFragment
) : GoogleMap.OnCameraIdleListener {

    override fun onCameraIdle() {
        fragment.clusterManager?.onCameraIdle()

        // The distance is derived only on the idle that follows an auto-select request.
        if (fragment.pendingAutoSelect) {
            val map = fragment.googleMap
            if (map != null) {
                val projection = map.projection
                val visibleRegion = projection.visibleRegion
                if (visibleRegion != null) {
                    // Distance from the visible centre to the left and far edge midpoints, combined as a diagonal
                    val bounds1 = LatLngBounds.Builder()
                    bounds1.include(visibleRegion.farLeft)
                    bounds1.include(visibleRegion.nearLeft)
                    val latLngCenter1 = bounds1.build().center

                    val bounds2 = LatLngBounds.Builder()
                    bounds2.include(visibleRegion.farLeft)
                    bounds2.include(visibleRegion.farRight)
                    val latLngCenter2 = bounds2.build().center

                    val visibleBounds = visibleRegion.latLngBounds

                    val distCenter1 = SphericalUtil.computeDistanceBetween(latLngCenter1, visibleBounds.center)
                    val distCenter2 = SphericalUtil.computeDistanceBetween(latLngCenter2, visibleBounds.center)
                    val diagonalDist = hypot(distCenter1, distCenter2)

                    // Metres are truncated to whole kilometres, capped at the configured maximum
                    // and raised to at least 1, so 12,345 m gives 12 km and 800 m gives 0 and then
                    // 1.
                    val distKmInt = (diagonalDist / 1000).toInt()
                    val clamped = min(distKmInt, fragment.resources.getInteger(R.integer.config_station_finder_max_distance_in_km))
                    val finalDistance = max(clamped, 1)

                    val mileTorContext = fragment.viewModel.mileTorPresenter
                    // Existing filters are kept and only their distance changes; defaults are used
                    // when the store holds none, and the result is written back to the store.
                    val filters = mileTorContext.stationFilters ?: StationFilters()
                    filters.distance = StationDistance(finalDistance)
                    mileTorContext.stationFilterInteractor.filterStore.stationFilters = filters
                }
            }
            // Cleared even when the map or visible region is missing, so the distance is attempted
            // at most once per request.
            fragment.pendingAutoSelect = false
        }

        // 8 is View.GONE; the check avoids touching the binding once the fragment's view is gone.
        if (fragment.view != null) fragment.binding.loadingView.visibility = 8

        if (fragment.cameraAnimationPending) {
            fragment.cameraAnimationPending = false
            fragment.searchAround(fragment.selectedLatLng)
            fragment.selectedLatLng = null
        } else if (!fragment.cameraMovePending && fragment.searchThisArea.visibility != 0) {
            fragment.analyticsManager.logEvent("search_this_area_visible", null)
            fragment.searchThisArea.visibility = 0
        } else if (!fragment.cameraMovePending) {
            fragment.searchThisArea.visibility = 0
        }

        // Reset here so that only the idle right after a programmatic move is skipped.
        fragment.cameraMovePending = false
    }
}

package app.miletor

import app.ui.binding.MileTorDataSource
import com.google.android.gms.maps.model.LatLngBounds
import geometry.SphericalGeometry
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.stationfinderfilter.StationDistance
import hu.jalbenex.core.domain.model.stationfinderfilter.StationFilters
import hu.jalbenex.core.ui.miletor.MileTorFragment
import hu.jalbenex.core.ui.miletor.MileTorViewModel
import maps.GoogleMapWrapper
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

internal class CameraIdleListener(
    private val fragment: MileTorFragment
) : GoogleMapWrapper.OnCameraIdleListener {

    override fun onCameraIdle() {
        fragment.clusterManager?.onCameraIdle()

        if (fragment.pendingAutoSelect) {
            val map = fragment.map
            if (map != null) {
                val projection = map.getProjection()
                val visibleRegion = projection.getVisibleRegion()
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

                    val distCenter1 = SphericalGeometry.computeDistanceBetween(latLngCenter1, visibleBounds.center)
                    val distCenter2 = SphericalGeometry.computeDistanceBetween(latLngCenter2, visibleBounds.center)
                    val diagonalDist = hypot(distCenter1, distCenter2)

                    val distKmInt = (diagonalDist / 1000).toInt()
                    val clamped = min(distKmInt, fragment.getResources().getInteger(R.integer.config_station_finder_max_distance_in_km))
                    val finalDistance = max(clamped, 1)

                    val mileTorContext = (fragment.getViewModel() as MileTorViewModel).mileTorContext
                    val filters = mileTorContext.stationFilters ?: StationFilters()
                    filters.distance = StationDistance(finalDistance)
                    mileTorContext.stationFilterInteractor.filterStore.stationFilters = filters
                }
            }
            fragment.pendingAutoSelect = false
        }

        (fragment.binding as MileTorDataSource?)?.loadingOverlay?.visibility = 8

        if (fragment.cameraAnimationPending) {
            fragment.cameraAnimationPending = false
            fragment.searchAround(fragment.selectedLatLng)
            fragment.selectedLatLng = null
        } else if (!fragment.cameraMovePending && fragment.searchThisArea.getVisibility() != 0) {
            fragment.getAnalyticsManager().logEvent("search_this_area_visible", null)
            fragment.searchThisArea.setVisibility(0)
        } else {
            fragment.searchThisArea.setVisibility(0)
        }

        fragment.cameraMovePending = false
    }
}

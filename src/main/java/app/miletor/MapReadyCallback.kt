/*
 * Runs after the map has loaded. It installs the camera idle listener, centres the camera on a
 * configured point the first time, calls searchAround with no point when location permission is
 * missing, and then requests location permission.
 */
package app.miletor

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.miletor.MileTorFragment
import timber.log.Timber

internal class MapReadyCallback(
    private val fragment: MileTorFragment,
    private val map: GoogleMap
) : GoogleMap.OnMapLoadedCallback {

    override fun onMapLoaded() {
        // Skips all setup once the fragment is no longer attached.
        if (!fragment.isAdded) return

        val mapLoadedListener = CameraIdleListener(fragment)
        map.setOnCameraIdleListener(mapLoadedListener)

        Timber.tag("STATION_FINDER_LOG")
        Timber.i("moveCamera@OnMapReadyCallback->setOnMapLoadedCallback")
        // Marks the coming camera move as programmatic, so CameraIdleListener does not show the
        // search-this-area button for it.
        fragment.cameraMovePending = true

        if (!fragment.locationRequested) {
            // Configured as "latitude,longitude"
            val regionCenter = fragment.getString(R.string.config_station_finder_map_middle_point)
            val coords = regionCenter.split(',')
            val center = LatLng(coords[0].toDouble(), coords[1].toDouble())
            val bounds = fragment.boundsAround(center, null)
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
            // Set after the first move so later loads keep the current camera.
            fragment.locationRequested = true
        }

        if (!fragment.hasLocationPermission()) {
            fragment.searchAround(null)
        }

        fragment.locationPermissionRequester.request()
    }
}

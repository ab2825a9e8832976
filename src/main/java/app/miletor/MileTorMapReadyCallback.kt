/*
 * Sets up the station finder map once Google Maps delivers it. Styling and control settings apply
 * only while the fragment is added. The loaded callback and camera idle listener are attached in
 * every case, and the locate button listener is attached only when the view exists. The cluster
 * manager is created once, seeded with the fragment's current marker items and clustered, and the
 * fragment handles item and cluster clicks.
 */
package app.miletor

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.clustering.ClusterManager
import clicks.setClickListener
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.StationClusterItem
import hu.jalbenex.core.ui.miletor.MileTorFragment

/**
 * The [GoogleMap] should be ready to use at this point.
 */
class MileTorMapReadyCallback(private val fragment: MileTorFragment) : OnMapReadyCallback {
  override fun onMapReady(map: GoogleMap) {

    val fragment = fragment
    if (fragment.isAdded) {
      fragment.googleMap = map

      map.setMapStyle(MapStyleOptions.loadRawResourceStyle(fragment.requireContext(), R.raw.map_style))

      val uiSettings = map.uiSettings
      uiSettings.isZoomControlsEnabled = false
      uiSettings.isCompassEnabled = false
      uiSettings.isMyLocationButtonEnabled = false
      uiSettings.isMapToolbarEnabled = false
    }
    map.setOnMapLoadedCallback(MapReadyCallback(fragment, map))

    // The binding is read only while the view exists.
    if (fragment.view != null) fragment.binding.locate.setClickListener(WhereAmIClickListener(fragment, map))

    // The null check keeps a repeated map-ready call from replacing the existing cluster manager
    // and its items.
    if (fragment.isAdded && fragment.clusterManager == null) {
      fragment.clusterManager = ClusterManager<StationClusterItem>(fragment.requireContext(), map).apply {
        setOnClusterItemClickListener(fragment)
        setOnClusterClickListener(fragment)
        addItems(fragment.markerItems.keys)
        cluster()
      }
    }
    map.setOnCameraIdleListener(CameraIdleListener(fragment))
  }
}

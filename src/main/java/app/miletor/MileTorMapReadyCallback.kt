package app.miletor

import android.os.RemoteException
import app.cluster.StationClusterManager
import app.map.CameraIdleListenerWrapper
import app.map.GoogleMapWrapper
import app.map.MapReadyListener
import app.mapmodel.MapStyle
import app.viewutil.bindClickListener
import com.google.android.gms.maps.model.RuntimeRemoteException
import hu.jalbenex.core.domain.model.StationClusterItem
import hu.jalbenex.core.ui.miletor.MileTorFragment

/**
 * The [GoogleMapWrapper] should be ready to use at this point.
 */
class MileTorMapReadyCallback(private val fragment: MileTorFragment) : MapReadyListener {
  override fun onMapReady(map: GoogleMapWrapper) {

    val fragment = fragment
    val delegate = map.delegate
    if (fragment.isAdded) {
      fragment.googleMap = map

      val style = MapStyle.load(fragment.requireContext())
      try {
        delegate.setMapStyle(style)
      } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
      }

      val uiSettings = map.uiSettings.delegate
      try {
        uiSettings.disableZoomControls()
      } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
      }
      try {
        uiSettings.disableCompass()
      } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
      }
      try {
        uiSettings.disableMyLocationButton()
      } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
      }
      try {
        uiSettings.disableMapToolbar()
      } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
      }
    }
    map.setOnMapLoadedCallback(MapReadyCallback(fragment, map))

    fragment.binding?.whereAmIButton?.bindClickListener(WhereAmIClickListener(fragment, map))

    val cameraIdleListener = TaxNumberWatcher(fragment)
    try {
      delegate.setOnCameraIdleListener(CameraIdleListenerWrapper(cameraIdleListener))
    } catch (e: RemoteException) {
      throw RuntimeRemoteException(e)
    }

    if (fragment.clusterManager == null) {
      fragment.clusterManager = StationClusterManager<StationClusterItem>(fragment.requireContext(), map).apply {
        setRenderer(StationClusterRenderer(fragment.requireContext(), map, this))
        setOnClusterItemClickListener(fragment)
        setOnClusterClickListener(fragment)
        addItems(fragment.markerItems.keys)
        cluster()
      }
    }
  }
}

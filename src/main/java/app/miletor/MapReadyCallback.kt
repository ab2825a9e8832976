package app.miletor

import android.os.RemoteException
import app.di.PermissionRequester
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.miletor.MileTorFragment
import timber.log.Timber
import maps.CameraIdleListenerAdapter
import maps.CameraUpdateFactoryWrapper
import maps.GoogleMapWrapper

internal class MapReadyCallback(
    private val fragment: MileTorFragment,
    private val map: GoogleMapWrapper
) : GoogleMapWrapper.OnMapLoadedCallback {

    override fun onMapLoaded() {
        if (!fragment.isAdded) return

        val mapLoadedListener = CameraIdleListener(fragment)
        try {
            map.delegate.setOnCameraIdleListener(CameraIdleListenerAdapter(mapLoadedListener))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        Timber.tag("STATION_FINDER_LOG")
        Timber.i("moveCamera@OnMapReadyCallback->setOnMapLoadedCallback")
        fragment.cameraMovePending = true

        if (!fragment.locationRequested) {
            // Configured as "latitude,longitude"
            val regionCenter = fragment.getString(R.string.config_station_finder_map_middle_point)
            val coords = regionCenter.split(',')
            val center = LatLng(coords[0].toDouble(), coords[1].toDouble())
            val bounds = fragment.boundsAround(center, null)
            map.moveCamera(CameraUpdateFactoryWrapper.create(bounds))
            fragment.locationRequested = true
        }

        if (!fragment.hasLocationPermission()) {
            fragment.searchAround(null)
        }

        PermissionRequester.requestPermission(
            fragment.connectionCallbacks,
            "android.permission.ACCESS_FINE_LOCATION",
            fragment::enableMyLocationOnMap,
            fragment::onFineLocationDenied
        )
    }
}

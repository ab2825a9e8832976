package app.miletor

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap

/** Moves the camera once the map has loaded, when moving it right away failed. */
class MoveCameraOnLoadCallback(
    private val map: GoogleMap,
    private val update: CameraUpdate
) : GoogleMap.OnMapLoadedCallback {
    override fun onMapLoaded() {
        map.moveCamera(update)
    }
}

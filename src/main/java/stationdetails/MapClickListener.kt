package stationdetails

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/** Takes the map's clicks on the station details screen, where the map only shows the station. */
class MapClickListener : GoogleMap.OnMapClickListener {
    override fun onMapClick(point: LatLng) {
    }
}

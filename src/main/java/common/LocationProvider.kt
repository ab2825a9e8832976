/*
 * start() turns on the map's location layer, delivers each enabled provider's last known fix and
 * subscribes to its updates on the main thread; stop() unsubscribes. GPS and network fixes both
 * arrive through onLocationChanged, so lastLocation holds whichever came last.
 */
package common

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.maps.GoogleMap

/**
 * Follows the device's location while started: shows it on [map] and hands every fix to [onLocation].
 * The caller checks the location permission before [start].
 */
class LocationProvider(
    context: Context,
    private val map: GoogleMap,
    private val onLocation: (Location) -> Any
) : LocationListener {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    var lastLocation: Location? = null
        private set

    @SuppressLint("MissingPermission")
    fun start() {
        try {
            map.isMyLocationEnabled = true
            for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
                if (locationManager.isProviderEnabled(provider)) {
                    // A cached fix is delivered at once, before the first update arrives.
                    locationManager.getLastKnownLocation(provider)?.let { onLocationChanged(it) }
                    // At most one update per provider every ten seconds, with no minimum distance.
                    locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL_MS, 0f, this, Looper.getMainLooper())
                }
            }
        } catch (e: SecurityException) {
            // Without the permission, the map's location layer is switched off again.
            map.isMyLocationEnabled = false
        }
    }

    fun stop() {
        // Removes this listener from every provider it was registered with.
        locationManager.removeUpdates(this)
    }

    override fun onLocationChanged(location: Location) {
        lastLocation = location
        onLocation(location)
    }

    private companion object {
        const val UPDATE_INTERVAL_MS = 10_000L
    }
}

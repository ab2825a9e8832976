// Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderClient: the updates come
// from the platform's LocationManager (GPS provider) instead of the fused provider.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.tasks.Task

class FusedLocationProviderClient(context: Context) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    private val listeners = mutableMapOf<LocationCallback, LocationListener>()

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void?> {
        val listener = LocationListener { location -> callback.onLocationResult(LocationResult(listOf(location))) }
        removeLocationUpdates(callback)
        listeners[callback] = listener
        // The request's priority is ignored here, unlike the real client; only its interval is
        // used.
        locationManager?.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.intervalMillis, 0f, listener, looper)
        // The task is already complete when returned; the real client completes it asynchronously.
        return Task<Void?>().apply { setResult(null) }
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
        listeners.remove(callback)?.let { locationManager?.removeUpdates(it) }
        return Task<Void?>().apply { setResult(null) }
    }
}

/*
 * One callback serves two callers, chosen by the type code. Type 0 takes a location fix for the
 * station finder. The first fix sets the fragment's flags and moves the camera to bounds around
 * it, and later fixes return at once. Any other type takes a deep-link result for the splash
 * activity and either opens the link or falls back to the main intent.
 */
package app.miletor

import android.location.Location
import android.net.Uri
import app.deeplink.DeepLinkResult
import timber.log.Timber
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import hu.jalbenex.core.controller.splash.SplashActivity
import hu.jalbenex.core.ui.miletor.MileTorFragment

class MileTorLocationOrSplashHandler(private val fragment: Any, private val type: Int) :
  Function1<Any?, Any> {

  override fun invoke(p1: Any?): Any {
    when(type) {
      0 -> {
        val location = p1 as Location

        val mileTorFragment = fragment as MileTorFragment

        // Only the first location fix centers the camera.
        if (mileTorFragment.locationCentered) {
          return Unit
        }
        mileTorFragment.locationCentered = true
        mileTorFragment.cameraAnimationPending = true
        // A Timber tag applies only to the next log call.
        Timber.tag("STATION_FINDER_LOG")
        Timber.i("moveCameraSafe@enableMyLocationOnMap->MyLocationOnMapManager")
        // The flags are set even when the map is still null, so later fixes will not try centering
        // again.
        mileTorFragment.cameraMovePending = true
        val map = mileTorFragment.googleMap
        if (map != null) {
          val update = CameraUpdateFactory.newLatLngBounds(
            mileTorFragment.boundsAround(
              LatLng(
                location.latitude,
                location.longitude
              ), null
            ), 0
          )
          // Moving to bounds can throw before the map has a size. The same update is then applied
          // once the map has loaded.
          try {
            map.moveCamera(update)
          } catch (e: RuntimeException) {
            map.setOnMapLoadedCallback(MoveCameraOnLoadCallback(map, update))
          }
        }
        return Unit
      }
      else -> {
        val linkAppData = p1 as DeepLinkResult?
        val activity = fragment as SplashActivity

        if (linkAppData == null) {
          activity.launchIntent(activity.mainIntent)
          return Unit
        }

        // A result without data or a deep-link string gives a null uri, which leads to the main
        // intent.
        val uri = linkAppData.data?.deepLink?.let {
          Uri.parse(it)
        }

        if (uri == null) {
          activity.launchIntent(activity.mainIntent)
        } else {
          activity.handleDeepLink(uri)
        }

        return Unit
      }
    }
  }

}

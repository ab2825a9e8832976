/*
 * Handles a fine-location grant by recording the allow choice. On API R and above it then asks for
 * background location separately, which leaves the SDK request and continueAfterPermission to
 * AllowLocationSdkAction, or to BackgroundLocationDeniedAction on refusal.
 */
package app.locationpermission

import android.Manifest
import android.os.Build
import app.di.MarketingCloudSdkRequest
import hu.jalbenex.core.ui.permission.LocationServicesFragment
import hu.jalbenex.core.util.analytics.event.LocationSelectedEvent

class AllowLocationCheckAction(
  private val fragment: LocationServicesFragment
) : () -> Unit {

  override fun invoke() {
    with(fragment) {
      trackLocationSelection(LocationSelectedEvent.Status.allow)
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        lifecycleObserver.request(
          Manifest.permission.ACCESS_BACKGROUND_LOCATION,
          AllowLocationSdkAction(this),
          BackgroundLocationDeniedAction(this, 0)
        )
      } else {
        // Below R no second prompt is made, so setup finishes here.
        marketingCloudManager.requestSdk(MarketingCloudSdkRequest())
        continueAfterPermission()
      }
    }
  }
}

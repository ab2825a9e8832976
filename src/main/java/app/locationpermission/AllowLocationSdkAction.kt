/*
 * Runs when background location is granted. It records the allow choice, requests the marketing
 * cloud SDK, then lets the LocationServicesFragment continue, in the same order as
 * AllowLocationAction's mode 0.
 */
package app.locationpermission

import app.di.MarketingCloudSdkRequest
import hu.jalbenex.core.ui.permission.LocationServicesFragment
import hu.jalbenex.core.util.analytics.event.LocationSelectedEvent

class AllowLocationSdkAction(
  private val fragment: LocationServicesFragment
) : () -> Unit {

  override fun invoke() {
    with(fragment) {
      trackLocationSelection(LocationSelectedEvent.Status.allow)
      marketingCloudManager.requestSdk(MarketingCloudSdkRequest())
      continueAfterPermission()
    }
  }
}

/*
 * Runs when a permission is granted, and mode chooses the fragment it acts on. Mode 0 records the
 * allow choice, requests the marketing cloud SDK and lets the LocationServicesFragment continue.
 * Any other mode opens PIN reset for fueling.
 */
package app.locationpermission

import androidx.fragment.app.Fragment
import app.di.MarketingCloudSdkRequest
import hu.jalbenex.core.ui.pap.overview.FuelingOverviewFragment
import hu.jalbenex.core.ui.pap.pin.reset.PinResetData
import hu.jalbenex.core.ui.pap.pin.reset.PinResetFragment
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import hu.jalbenex.core.ui.permission.LocationServicesFragment
import hu.jalbenex.core.util.analytics.event.LocationSelectedEvent

class AllowLocationAction(
  private val fragment: Fragment,
  private val mode: Int,
) : () -> Unit {

  override fun invoke() {
    when (mode) {
      0 -> {

        with(fragment as LocationServicesFragment) {
          trackLocationSelection(LocationSelectedEvent.Status.allow)
          marketingCloudManager.requestSdk(MarketingCloudSdkRequest())
          continueAfterPermission()
        }
      }
      else -> {
        // Any mode other than 0 needs a FuelingOverviewFragment, or this cast throws
        // ClassCastException.
        PinResetFragment.PinResetNavigator.open(fragment as FuelingOverviewFragment, PinResetData(false, TypeOfPayment.Fueling))
      }
    }
  }
}

/*
 * Routes a click to one of three unrelated actions chosen by mode, and casts target to the type
 * that action needs. Mode 0 asks a LocationServicesFragment's lifecycleObserver for location
 * permission and passes it this package's grant and deny callbacks. Mode 1 dismisses a Dialog, and
 * any other mode saves profile consents.
 */
package app.locationpermission

import android.Manifest
import android.app.Dialog
import android.os.Build
import android.view.View
import hu.jalbenex.core.ui.permission.LocationServicesFragment
import hu.jalbenex.core.ui.profile.profileedit.ProfileEditConsentsFragment
import hu.jalbenex.core.ui.profile.profileedit.SaveProfileCoroutine

class ActionClickListener(
  private val target: View.OnCreateContextMenuListener,
  private val mode: Int,
) : View.OnClickListener {

  override fun onClick(v: View) {
    when (mode) {
      0 -> {
        // Fine and background location are requested together only on API level Q exactly; every
        // other level asks for fine location alone.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
          val activity = target as LocationServicesFragment
          activity.lifecycleObserver.request(
            arrayOf(
              Manifest.permission.ACCESS_FINE_LOCATION,
              Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ),
            AllowLocationAction(activity, 0),
            LocationPermissionDeniedAction(activity, 0),
            null
          )
        } else {
          val activity = target as LocationServicesFragment
          activity.lifecycleObserver.request(
            Manifest.permission.ACCESS_FINE_LOCATION,
            AllowLocationCheckAction(activity),
            DenyLocationAction(activity, 0)
          )
        }
      }
      1 -> (target as Dialog).dismiss()
      else -> {
        val activity = target as ProfileEditConsentsFragment
        with(activity) {
          // binding!! throws if the fragment's view is gone; the checkbox state at click time is
          // what gets saved.
          viewModel.launchExclusive(SaveProfileCoroutine(viewModel, binding!!.choicePersonalOffers.isChecked))
        }
      }
    }
  }
}

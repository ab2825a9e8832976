/*
 * Runs when a permission is refused, and mode chooses the fragment it acts on. Mode 0 records the
 * deny choice on a LocationServicesFragment. Mode 1 has a QuanoVikFragment's view model refresh
 * its permission state. Any other mode posts a fragment result, then dismisses a
 * MivoFenDialogFragment.
 */
package app.locationpermission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import hu.jalbenex.core.ui.pap.mivofen.MivoFenDialogFragment
import hu.jalbenex.core.ui.permission.LocationServicesFragment
import hu.jalbenex.core.ui.profile.quanovik.QuanoVikFragment
import hu.jalbenex.core.ui.profile.quanovik.QuanoVikViewModel
import hu.jalbenex.core.util.analytics.event.LocationSelectedEvent

class DenyLocationAction(
  private val fragment: Fragment,
  private val mode: Int,
) : () -> Unit {

  override fun invoke() {
    when (mode) {
      0 -> {
        with(fragment as LocationServicesFragment) {
          trackLocationSelection(LocationSelectedEvent.Status.deny)
          // When coarse location is held on API R or above, background location is asked for next,
          // with the same callbacks AllowLocationCheckAction uses. A null context makes the check
          // false, so continueAfterPermission runs.
          if (context?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION) } == PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            lifecycleObserver.request(
              Manifest.permission.ACCESS_BACKGROUND_LOCATION,
              AllowLocationSdkAction(this),
              BackgroundLocationDeniedAction(this, 0)
            )
          } else {
            continueAfterPermission()
          }
        }
      }
      1 -> {
        with(fragment as QuanoVikFragment) {
          (viewModel as QuanoVikViewModel).updatePermissionState()
        }
      }
      else -> {
        with(fragment as MivoFenDialogFragment) {
          setFragmentResult("KEY_DIALOG_CLOSE_MODE_REQUEST", bundleOf("KEY_DIALOG_CLOSE_MODE" to 0))
          dismiss()
        }
      }
    }
  }
}

/*
 * Reads the location screen's navigation argument from a Bundle.
 */
package app.locationpermission

import android.os.Bundle
import androidx.navigation.NavArgs
import dialog.BundleUtils

/**
 * Locationservicesscreen argument.
 */
data class LocationServicesFragmentArgs(
  val isSignUp: Boolean = false,
) : NavArgs {
  @Suppress("DEPRECATION")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LocationServicesFragmentArgs {
      // isSignUp falls back to false when BundleUtils reports the key absent, so an empty Bundle
      // gives isSignUp = false.
      return LocationServicesFragmentArgs(
        isSignUp = if (BundleUtils.containsBundleKey(bundle, "bundle", LocationServicesFragmentArgs::class.java, "isSignUp")) {
          bundle.getBoolean("isSignUp")
        } else false
      )
    }
  }
}

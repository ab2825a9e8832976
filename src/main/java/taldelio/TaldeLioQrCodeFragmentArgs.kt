/*
 * Rebuilds the fragment's required screenConfig argument from a navigation Bundle and throws if
 * the key is missing, the value is null or the type is unsupported.
 */
package taldelio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.pap.scanpumpqrcode.TaldeLioQrCodeScreenConfig
import java.io.Serializable

data class TaldeLioQrCodeFragmentArgs(
  val screenConfig: TaldeLioQrCodeScreenConfig
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TaldeLioQrCodeFragmentArgs {
      // Setting the class loader first lets the Bundle unparcel the app's own
      // TaldeLioQrCodeScreenConfig class.
      bundle.setClassLoader(TaldeLioQrCodeFragmentArgs::class.java.classLoader)
      val __screenConfig : TaldeLioQrCodeScreenConfig?
      if (bundle.containsKey("screenConfig")) {
        if (Parcelable::class.java.isAssignableFrom(TaldeLioQrCodeScreenConfig::class.java) ||
            Serializable::class.java.isAssignableFrom(TaldeLioQrCodeScreenConfig::class.java)) {
          // bundle.get returns whatever was stored, so the nullable cast lets an explicit null
          // reach the check below instead of failing in the cast.
          __screenConfig = bundle.get("screenConfig") as TaldeLioQrCodeScreenConfig?
          if (__screenConfig == null) {
            throw IllegalArgumentException("Argument \"screenConfig\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(TaldeLioQrCodeScreenConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screenConfig\" is missing and does not have an android:defaultValue")
      }
      return TaldeLioQrCodeFragmentArgs(__screenConfig)
    }
  }
}

/*
 * Holds the screenConfig navigation argument for the delete error info dialog and rebuilds it from
 * a Bundle. fromBundle reads the screenConfig key. It accepts the value only when the config type
 * is Parcelable or Serializable and the stored value is non-null. A missing key, a null value or
 * an unsupported type each throws instead of returning.
 */
package payment.deleteerror

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.profile.paymentandbilling.error.DeleteErrorInfoScreenConfig
import java.io.Serializable

public data class DeleteErrorInfoDialogFragmentArgs(
  public val screenConfig: DeleteErrorInfoScreenConfig
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DeleteErrorInfoDialogFragmentArgs {
      // Sets this class's loader on the bundle so that the stored config object can be read back
      // as its own type.
      bundle.setClassLoader(DeleteErrorInfoDialogFragmentArgs::class.java.classLoader)
      val __screenConfig : DeleteErrorInfoScreenConfig?
      if (bundle.containsKey("screenConfig")) {
        if (Parcelable::class.java.isAssignableFrom(DeleteErrorInfoScreenConfig::class.java) ||
            Serializable::class.java.isAssignableFrom(DeleteErrorInfoScreenConfig::class.java)) {
          @Suppress("DEPRECATION")
          __screenConfig = bundle.get("screenConfig") as DeleteErrorInfoScreenConfig?
        } else {
          throw UnsupportedOperationException("${DeleteErrorInfoScreenConfig::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, because screenConfig is declared
        // non-null.
        if (__screenConfig == null) {
          throw IllegalArgumentException("Argument \"screenConfig\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screenConfig\" is missing and does not have an android:defaultValue")
      }
      return DeleteErrorInfoDialogFragmentArgs(__screenConfig)
    }
  }
}

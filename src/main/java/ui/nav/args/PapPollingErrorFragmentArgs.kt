/*
 * Reads the required screenConfig navigation argument from a Bundle into a NavArgs data class. It
 * throws when the key is absent, when the type cannot travel in a Bundle, or when the stored value
 * is null.
 */
package ui.nav.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dialog.BundleUtils
import hu.jalbenex.core.ui.pap.error.PapPollingErrorScreenConfig
import java.io.Serializable

data class PapPollingErrorFragmentArgs(
    val screenConfig: PapPollingErrorScreenConfig
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PapPollingErrorFragmentArgs {
            // A missing key fails at once because screenConfig has no default value to fall back
            // on.
            if (!BundleUtils.containsBundleKey(bundle, "bundle", PapPollingErrorFragmentArgs::class.java, "screenConfig")) {
                throw IllegalArgumentException("Required argument \"screenConfig\" is missing and does not have an android:defaultValue")
            }
            val screenConfig: PapPollingErrorScreenConfig?
            if (Parcelable::class.java.isAssignableFrom(PapPollingErrorScreenConfig::class.java) || Serializable::class.java.isAssignableFrom(PapPollingErrorScreenConfig::class.java)) {
                screenConfig = bundle.get("screenConfig") as PapPollingErrorScreenConfig?
            } else {
                throw UnsupportedOperationException(PapPollingErrorScreenConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null is still rejected, so the constructor only ever
            // receives a non-null config.
            if (screenConfig == null) {
                throw IllegalArgumentException("Argument \"screenConfig\" is marked as non-null but was passed a null value.")
            }
            return PapPollingErrorFragmentArgs(screenConfig)
        }
    }
}

/*
 * Rebuilds the detail screen's one required offer argument from a navigation Bundle. It checks
 * that the key exists, that the item type can be stored in a Bundle, and that the stored value is
 * not null.
 */
package garnodex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dialog.BundleUtils
import hu.jalbenex.core.domain.model.GarnoDexItem
import java.io.Serializable

data class GarnoDexDetailFragmentArgs(
    val garnoDex: GarnoDexItem,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): GarnoDexDetailFragmentArgs {
            if (!BundleUtils.containsBundleKey(bundle, "bundle", GarnoDexDetailFragmentArgs::class.java, "garnoDex")) {
                throw IllegalArgumentException("Required argument \"garnoDex\" is missing and does not have an android:defaultValue")
            }
            // This check runs on the class by reflection, so it fails for every bundle whenever
            // the item type is neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(GarnoDexItem::class.java)
                && !Serializable::class.java.isAssignableFrom(GarnoDexItem::class.java)) {
                throw UnsupportedOperationException(GarnoDexItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null passes the first check and is rejected here.
            return GarnoDexDetailFragmentArgs(bundle.get("garnoDex") as GarnoDexItem? ?: throw IllegalArgumentException("Argument \"garnoDex\" is marked as non-null but was passed a null value."))
        }
    }
}

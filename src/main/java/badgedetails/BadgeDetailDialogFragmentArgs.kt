/*
 * Reads the badge detail dialog's argument back from a Bundle as a Serializable, after pointing
 * the bundle at this class's loader so that the app's BadgeItem can be deserialized.
 */
package badgedetails

import android.os.Bundle
import androidx.navigation.NavArgs
import hu.jalbenex.core.domain.model.loyalty.BadgeItem

// Argument of the badge detail dialog: the badge, under the "badge" key.
data class BadgeDetailDialogFragmentArgs(val badge: BadgeItem) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BadgeDetailDialogFragmentArgs {
            bundle.classLoader = BadgeDetailDialogFragmentArgs::class.java.classLoader
            // A missing key and a stored null both reach the throw; a value of another type fails
            // the cast instead.
            @Suppress("DEPRECATION")
            val badge = bundle.getSerializable("badge") as BadgeItem?
                ?: throw IllegalArgumentException("Required argument \"badge\" is missing")
            return BadgeDetailDialogFragmentArgs(badge)
        }
    }
}

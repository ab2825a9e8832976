/*
 * Rebuilds the badges screen's optional BadgesData argument from a navigation Bundle by reading
 * the key "data".
 */
package app.badges

import android.os.Bundle
import android.os.Parcelable
import hu.jalbenex.core.ui.profile.badges.BadgesData
import java.io.Serializable

data class BadgesFragmentArgs(
    val data: BadgesData? = null,
) : androidx.navigation.NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BadgesFragmentArgs {
            // Setting the class loader before reading lets a Parcelable BadgesData be unmarshalled
            // with this app's classes.
            bundle.setClassLoader(BadgesFragmentArgs::class.java.classLoader)
            return BadgesFragmentArgs(@Suppress("DEPRECATION") run {
                // A missing key gives null data, the same as the default. A key that is present
                // but holds null also gives null.
                if (bundle.containsKey("data")) {
                    if (Parcelable::class.java.isAssignableFrom(BadgesData::class.java)) {
                        // Both branches read and cast in the same way, so the type checks only
                        // decide whether the exception below is reached. They are checked only
                        // when the key is present.
                        bundle.get("data") as BadgesData?
                    } else if (Serializable::class.java.isAssignableFrom(BadgesData::class.java)) {
                        bundle.get("data") as BadgesData?
                    } else {
                        throw UnsupportedOperationException(
                            "${BadgesData::class.java.name} must implement Parcelable or Serializable or " +
                                "must be an Enum."
                        )
                    }
                } else
                    null
            })
        }
    }
}

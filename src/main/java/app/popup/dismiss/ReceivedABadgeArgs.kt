/*
 * Rebuilds the badge dialog's argument from a Bundle, setting the bundle's class loader first so
 * that the serialized object's class can be resolved.
 */
package app.popup.dismiss

import android.os.Bundle
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.profile.badges.received.ReceivedABadgeData

// Argument of the "you received a badge" dialog, under the "data" key.
data class ReceivedABadgeArgs(val data: ReceivedABadgeData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReceivedABadgeArgs {
            bundle.classLoader = ReceivedABadgeArgs::class.java.classLoader
            // A missing or null "data" entry throws IllegalArgumentException; unlike the other
            // argument classes, there is no Parcelable or Serializable check up front.
            @Suppress("DEPRECATION")
            val data = bundle.getSerializable("data") as ReceivedABadgeData?
                ?: throw IllegalArgumentException("Required argument \"data\" is missing")
            return ReceivedABadgeArgs(data)
        }
    }
}

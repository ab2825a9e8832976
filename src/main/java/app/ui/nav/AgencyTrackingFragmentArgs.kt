/*
 * Rebuilds the agency tracking screen's navigation argument from a Bundle. It checks the key, then
 * the AgencyGame type, then nullness, and each failure throws a distinct exception before the game
 * is wrapped in this data class.
 */
package app.ui.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dialog.BundleUtils
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class AgencyTrackingFragmentArgs(
    val agencyGame: AgencyGame
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AgencyTrackingFragmentArgs {
            // If BundleUtils.containsBundleKey reports false for "agencyGame", parsing stops with
            // IllegalArgumentException before anything is read.
            if (!BundleUtils.containsBundleKey(
                    bundle,
                    "bundle",
                    AgencyTrackingFragmentArgs::class.java,
                    "agencyGame"
                )
            ) throw IllegalArgumentException("Required argument \"agencyGame\" is missing and does not have an android:defaultValue")


            // This tests the AgencyGame class itself, not the stored value. Unless the class
            // implements Parcelable or Serializable, every call throws
            // UnsupportedOperationException, even when the key is present.
            if (!Parcelable::class.java.isAssignableFrom(AgencyGame::class.java) && !Serializable::class.java.isAssignableFrom(
                    AgencyGame::class.java
                )
            ) throw UnsupportedOperationException(
                        AgencyGame::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
            // The value is cast to a nullable AgencyGame, so a key mapped to null passes this cast
            // and is rejected by the elvis throw below.
            val campaign = bundle["agencyGame"] as AgencyGame?
            return AgencyTrackingFragmentArgs(campaign ?: throw IllegalArgumentException(
                "Argument \"agencyGame\" is marked as non-null but was passed a null value."
            ))
        }
    }
}

/*
 * Rebuilds the agency details screen's single required argument from a navigation Bundle.
 * fromBundle checks that the "agencyGame" key exists and reads the value back whether it was
 * stored as Parcelable or Serializable. A missing or null value throws IllegalArgumentException,
 * so a returned instance always holds a non-null game.
 */
package app.agency.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame
import java.io.Serializable

data class AgencyGameDetailsFragmentArgs(
    val agencyGame: AgencyGame
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AgencyGameDetailsFragmentArgs {
            // The class loader is set before any read so that this app's Parcelable classes can be
            // unparceled from the bundle.
            bundle.setClassLoader(AgencyGameDetailsFragmentArgs::class.java.classLoader)
            val agencyGame : AgencyGame?
            if (bundle.containsKey("agencyGame")) {
                if (Parcelable::class.java.isAssignableFrom(AgencyGame::class.java) ||
                        Serializable::class.java.isAssignableFrom(AgencyGame::class.java)) {
                    // bundle.get returns the stored value however it was put in, so one cast
                    // covers both the Parcelable and the Serializable case.
                    agencyGame = bundle.get("agencyGame") as AgencyGame?
                } else {
                    throw UnsupportedOperationException(AgencyGame::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (agencyGame == null) {
                    throw IllegalArgumentException("Argument \"agencyGame\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"agencyGame\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return AgencyGameDetailsFragmentArgs(agencyGame)
        }
    }
}

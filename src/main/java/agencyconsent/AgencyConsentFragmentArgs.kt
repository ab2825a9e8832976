/*
 * Reads the agency consent screen's navigation arguments back from a Bundle. fromBundle sets the
 * class loader, checks that AgencyGame can be stored in a Bundle at all, and then returns the
 * required "agencyGame" value wrapped in this args class.
 */
package agencyconsent

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame
import java.io.Serializable

data class AgencyConsentFragmentArgs(val agencyGame: AgencyGame) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AgencyConsentFragmentArgs {
            // The class loader is set before get() so that the Bundle can rebuild an AgencyGame,
            // which is one of the app's own classes.
            bundle.setClassLoader(AgencyConsentFragmentArgs::class.java.classLoader)
            if (!Parcelable::class.java.isAssignableFrom(AgencyGame::class.java) &&
                !Serializable::class.java.isAssignableFrom(AgencyGame::class.java)
            ) {
                throw UnsupportedOperationException(AgencyGame::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A missing key and a null value both throw IllegalArgumentException. A value of
            // another type fails the cast with ClassCastException.
            val agencyGame = (bundle.get("agencyGame")) as AgencyGame?
                ?: throw IllegalArgumentException("Required argument \"agencyGame\" is missing and does not have an android:defaultValue")
            return AgencyConsentFragmentArgs(agencyGame)
        }
    }
}

/*
 * Builds the navigation action that leads from the agency consent screen to the
 * proceedToConfirmation destination. proceedToConfirmation wraps the game in a NavDirections
 * object. Its arguments Bundle stores the game under "agencyGame", the same key that
 * AgencyConsentFragmentArgs.fromBundle reads back.
 */
package agencyconsent

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame
import java.io.Serializable

class AgencyConsentFragmentDirections private constructor() {

    // After the consent: the agency game's tracking screen.
    private data class ProceedToConfirmation(val agencyGame: AgencyGame) : NavDirections {
        override val actionId: Int get() = R.id.proceedToConfirmation

        /**
         * A new Bundle is built on each read of arguments.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried before Serializable, so a class that implements both is
                // stored as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(AgencyGame::class.java)) {
                    result.putParcelable("agencyGame", agencyGame as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AgencyGame::class.java)) {
                    result.putSerializable("agencyGame", agencyGame as Serializable)
                } else {
                    throw UnsupportedOperationException(AgencyGame::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun proceedToConfirmation(agencyGame: AgencyGame): NavDirections = ProceedToConfirmation(agencyGame)
    }
}

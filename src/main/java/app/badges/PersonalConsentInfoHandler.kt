/*
 * Turns a chosen ConsentDetails into navigation to an information screen from the badges fragment.
 * Only PERSONAL navigates, and it uses an action-only direction without arguments.
 */
package app.badges

import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ActionOnlyNavDirections

import app.ext.navigateSafe
import hu.jalbenex.core.domain.model.badge.ConsentDetails
import hu.jalbenex.core.ui.profile.badges.BadgesFragment

/** Navigates to the information screen for the chosen consent. */
class PersonalConsentInfoHandler(private val receiver: BadgesFragment) :
    Function1<ConsentDetails, Unit> {
    override fun invoke(consentDetails: ConsentDetails) {
        // Any value other than PERSONAL falls through the statement with no effect.
        when (consentDetails) {
            ConsentDetails.PERSONAL -> {
                val navController = NavHostFragment.findNavController(receiver)
                // This differs from PersonalConsentDialogHandler only in the action id passed
                // here.
                navController.navigateSafe(ActionOnlyNavDirections(2131361888), null)
            }
        }
    }
}

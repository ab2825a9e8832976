/*
 * On any PIN reset success message, whose content is ignored, navigates by a fixed action id
 * through the fragment's nav controller with no arguments.
 */
package profile

import androidx.navigation.fragment.findNavController
import app.ui.nav.NavigationActions
import hu.jalbenex.core.domain.model.pap.PinResetSuccessMessage
import hu.jalbenex.core.ui.profile.ProfileFragment

class PinResetHandler(val fragment: ProfileFragment) : (PinResetSuccessMessage) -> Unit {
    override fun invoke(message: PinResetSuccessMessage) {
        NavigationActions.navigate(2131362006, fragment.findNavController(), null)
    }
}

/*
 * Logs an edit_profile_tap event, then navigates by a fixed action id, passing the tapped view as
 * the optional shared element.
 */
package profile

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.ext.navigateWithOptionalElement
import hu.jalbenex.core.ui.profile.ProfileFragment

class EditProfileHandler(val fragment: ProfileFragment) : (View) -> Unit {
    override fun invoke(animationHelper: View) {
        fragment.analyticsManager.sendEvent("edit_profile_tap", null)
        fragment.navigateWithOptionalElement(ActionOnlyNavDirections(2131362007), animationHelper, false)
    }
}

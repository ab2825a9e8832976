/*
 * Holds the consents fragment and a mode; a tap launches a gateway link from the fragment's
 * context, with shared-element options built from the tapped view.
 */
package locationpermission

import android.view.View
import app.di.launch
import app.ext.sharedElementOptions
import hu.jalbenex.core.ui.profile.profileedit.ProfileEditConsentsFragment
import hu.jalbenex.core.util.GatewayLinkType

// The consent's description links to the privacy policy (mode 1).
class LocationPermissionClickListener(private val fragment: ProfileEditConsentsFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any other mode ignores the tap.
        if (mode == 1) {
            launch(fragment.requireContext(), GatewayLinkType.PRIVACY_POLICY, 2132017674, fragment.sharedElementOptions(v))
        }
    }
}

/*
 * On click, builds navigation directions for the linking screen with the fixed PLUGEE config, the
 * given link status and linking code. It then navigates through the host fragment's nav
 * controller.
 */
package app.mobility

import android.view.View
import app.ext.navigateSafe
import hu.jalbenex.core.data.network.model.customer.MobilityLinkStatus
import hu.jalbenex.move.ui.profile.mobility.LinkMobilityAccountsFragment
import hu.jalbenex.move.ui.profile.mobility.linking.LinkMobilityAccountScreenConfig
import androidx.navigation.fragment.NavHostFragment as NavControllerProvider

class LinkMobilityAccountClickListener(
    val fragment: LinkMobilityAccountsFragment,
    val linkStatus: MobilityLinkStatus?,
    val linkingCode: String?
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The directions need a non-null status, so a missing one is sent as UNKNOWN; a null
        // linking code is passed through unchanged.
        val direction = LinkMobilityAccountDirections(
            LinkMobilityAccountScreenConfig.PLUGEE,
            linkStatus ?: MobilityLinkStatus.UNKNOWN,
            linkingCode
        )
        val navController = NavControllerProvider.findNavController(fragment)
        navigateSafe(navController, direction, null)
    }
}

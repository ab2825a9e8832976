/*
 * On tap, calls the app's launch helper with the fragment's context and the PARTNER_OFFERS gateway
 * link type. requireContext throws when the fragment is not attached.
 */
package app.consent

import android.view.View
import app.di.launch
import hu.jalbenex.core.ui.consent.PromotionsFragment
import hu.jalbenex.core.util.GatewayLinkType

class TelleTixClickListener(private val fragment: PromotionsFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        this.fragment.apply {
            launch(requireContext(), GatewayLinkType.PARTNER_OFFERS)
        }
    }
}

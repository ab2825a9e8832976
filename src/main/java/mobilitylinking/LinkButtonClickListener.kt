package mobilitylinking

import android.view.View
import hu.jalbenex.move.ui.profile.mobility.linking.LinkMobilityAccountFragment

/** The link button sends the linking code the customer typed. */
class LinkButtonClickListener(private val fragment: LinkMobilityAccountFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.submitLinkingCode()
    }
}

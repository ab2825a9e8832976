package garnodex

import android.view.View
import hu.jalbenex.core.ui.partnerofferdetails.GarnoDexDetailFragment

// Opens the partner's site of an affiliate link offer.
class AffiliateLinkClickListener(private val fragment: GarnoDexDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.openPartnerSite()
    }
}

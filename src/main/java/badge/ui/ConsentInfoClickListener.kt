package badge.ui

import android.view.View
import hu.jalbenex.core.domain.model.badge.ConsentDetails

// A tap on the consent link of a badge group: explains the consent the group needs.
internal class ConsentInfoClickListener(
    private val viewHolder: BadgeGroupViewHolder,
    private val consentDetails: ConsentDetails,
) : View.OnClickListener {
    override fun onClick(view: View) {
        viewHolder.onConsentInfoClick(consentDetails)
    }
}

package badge.ui

import android.view.View
import hu.jalbenex.core.domain.model.badge.ConsentDetails

// A tap on the consent button of a badge group: asks for the consent the group needs.
internal class ConsentClickListener(
    private val viewHolder: BadgeGroupViewHolder,
    private val consentDetails: ConsentDetails,
) : View.OnClickListener {
    override fun onClick(view: View) {
        viewHolder.onConsentClick(consentDetails)
    }
}

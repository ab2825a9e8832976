/*
 * Handles a close tap on the consent follow-up dialog by logging an analytics event whose consent
 * type mirrors the fragment's screen config, sending a negative result through the fragment, then
 * dismissing the dialog.
 */
package app.consent2

import android.app.Dialog
import android.view.View
import hu.jalbenex.core.ui.consent.request.ConsentRequestDialogFragment
import hu.jalbenex.core.ui.consent.request.ConsentRequestDialogScreenConfig
import hu.jalbenex.core.util.analytics.event.ConsentFollowupClosedEvent

class ConsentFollowupCloseListener(
    val fragment: ConsentRequestDialogFragment,
    val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.factory.logEvent(ConsentFollowupClosedEvent(
            consentType = when(fragment.navArgs.screenConfig) {
                ConsentRequestDialogScreenConfig.PERSONAL_OFFERS -> ConsentFollowupClosedEvent.ConsentType.personalized_offers
                ConsentRequestDialogScreenConfig.GENERAL_OFFERS -> ConsentFollowupClosedEvent.ConsentType.general_offers
                ConsentRequestDialogScreenConfig.PARTNER_OFFERS -> ConsentFollowupClosedEvent.ConsentType.partner_offers
            })
        )
        fragment.sendResult(false)
        dialog.dismiss()
    }
}

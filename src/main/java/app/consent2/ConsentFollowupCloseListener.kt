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
        fragment.analyticsManager.logEvent(ConsentFollowupClosedEvent(
            consentType = when(fragment.navArgs.screenConfig) {
                ConsentRequestDialogScreenConfig.CONSENT_REQUEST -> ConsentFollowupClosedEvent.ConsentType.personalized_offers
                ConsentRequestDialogScreenConfig.GENERAL_CONSENT_REQUEST -> ConsentFollowupClosedEvent.ConsentType.general_offers
                ConsentRequestDialogScreenConfig.DATA_PROCESSING_REQUEST -> ConsentFollowupClosedEvent.ConsentType.partner_offers
            })
        )
        fragment.sendResult(false)
        dialog.dismiss()
    }
}

/*
 * On tap, saves the personal offers consent from the survey consent screen. The checkbox state
 * becomes a one-entry map keyed by PERSONAL_OFFERS_CONSENT, which goes to ConsentsViewModel
 * together with the survey location. An unticked box sends false rather than leaving the entry
 * out.
 */
package app.consent

import android.view.View
import hu.jalbenex.core.databinding.FragmentSurveyConsentBinding
import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.ui.consent.SurveyConsentFragment
import hu.jalbenex.core.ui.profile.consents.ConsentsViewModel
import hu.jalbenex.core.util.analytics.event.ConsentChangedEvent

class SurveyPersonalOffersClickListener(private val fragment: SurveyConsentFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        this.fragment.apply {
            val consentType = ConsentType.PERSONAL_OFFERS_CONSENT

            val givenStatus =
            (binding!! as FragmentSurveyConsentBinding).choicePersonalOffers.isChecked
            val mapped = mapOf(Pair(consentType, givenStatus))
            val source = ConsentChangedEvent.Location.survey
            (viewModel as ConsentsViewModel).saveConsents(
                consents = mapped,
                location = source
            )
        }
    }
}

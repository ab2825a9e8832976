/*
 * Saves the user's offer consent choices to the customer backend and reports the outcome through
 * the given PromotionsViewModel. invoke puts the view model in the Loading state and builds the
 * consent list. It then waits for the patch call and returns to the Default state. On success it
 * clears the cache, logs an analytics event and emits OpenNextEvent; otherwise it emits
 * ShowErrorEvent. The three choices are fixed at construction, so each instance saves one set of
 * answers.
 */
package hu.jalbenex.core.ui.consent

import app.ext.isFeatureEnabled
import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.data.network.model.customer.PatchCustomerConsentsRequest
import hu.jalbenex.core.util.analytics.event.ConsentChangedEvent
import app.remote.ServiceResult
import app.consent.EmptyArgsDestination as Default
import app.consent.EmptyArgsDestinationAlt as Loading

class SaveConsentsCoroutine(
    private val viewModel: PromotionsViewModel,
    private val generalOffersConsent: Boolean,
    private val personalOffersConsent: Boolean,
    private val telleTixConsent: Boolean
) {
    suspend operator fun invoke() {
        with(viewModel) {
            setState(Loading)

            // The partner consent is only sent while the partner offers feature is enabled
            val consents = buildList {
                if (context.isFeatureEnabled(Feature.PARTNER_OFFERS)) {
                    add(ConsentType.GENERAL_OFFERS_CONSENT.toConsent(generalOffersConsent))
                    add(ConsentType.PERSONAL_OFFERS_CONSENT.toConsent(personalOffersConsent))
                    add(ConsentType.PARTNER_OFFERS_CONSENT.toConsent(telleTixConsent))
                } else {
                    add(ConsentType.GENERAL_OFFERS_CONSENT.toConsent(generalOffersConsent))
                    add(ConsentType.PERSONAL_OFFERS_CONSENT.toConsent(personalOffersConsent))
                }
            }

            val response = promotionsPresenter.customerInteractor.patchCustomerConsents(PatchCustomerConsentsRequest(consents = consents))

            // The state is reset before branching, so loading ends on both success and failure.
            setState(Default)

            with(analyticsManager) {
                // Any result that is not a Success, whatever its subtype, takes the error path.
                if (response is ServiceResult.Success<*>) {
                    // The event always carries telleTixConsent, even when the partner consent was
                    // not part of the request.
                    val consentChangedEvent = ConsentChangedEvent(
                        willReceiveGeneralPromotions = generalOffersConsent,
                        willReceivePersonalPromotions = personalOffersConsent,
                        willReceivePartnersPromotions = telleTixConsent,
                        location = ConsentChangedEvent.Location.post_registration
                    )
                    persistentDataSource.clearCache()
                    logEvent(consentChangedEvent)
                    emitEvent(PromotionsViewModel.OpenNextEvent)
                } else {
                    emitEvent(PromotionsViewModel.ShowErrorEvent)
                }
            }
        }
    }
}

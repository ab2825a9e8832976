/*
 * Sends one consent change, personal offers set to true, through the presenter's API inside the
 * view model's coroutine. The state moves to Loading before the call and back to Idle after it,
 * whatever the outcome. ServiceResult.Success logs an analytics event with the stored customer and
 * emits ConsentAcceptedEvent. Any other result emits ConsentFailedEvent.
 */
package hu.jalbenex.core.ui.rewards.personalizedconsent

import consent.PersonalizedConsentViewState
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.data.network.model.customer.PatchCustomerConsentsRequest
import hu.jalbenex.core.util.analytics.event.ConsentChangedEvent

internal fun PersonalizedConsentViewModel.savePersonalOffersConsent() {
    launch {
        setState(PersonalizedConsentViewState.Loading)
        val result = personalizedConsentPresenter.api
            .patchCustomerConsents(
                PatchCustomerConsentsRequest(
                    listOf(
                        ConsentType.PERSONAL_OFFERS_CONSENT.toConsent(true)
                    )
                )
            )
        // Idle is set before the result check, so the overlay hides on both success and failure.
        setState(PersonalizedConsentViewState.Idle)
        if (result is ServiceResult.Success) {
            val event = ConsentChangedEvent.create(
                ConsentChangedEvent.Location.special_offers, persistentDataSource.customer, true
            )
            analyticsManager.logEvent(event)
            emitEvent(PersonalizedConsentViewModel.ConsentAcceptedEvent)
        } else {
            emitEvent(PersonalizedConsentViewModel.ConsentFailedEvent)
        }
    }
}

/*
 * Saves the personal offers consent as accepted and reports the outcome through
 * CheckYourBadgesViewModel's events.
 */
package hu.jalbenex.core.ui.dashboard.badge.checkyourbadges

import app.remote.ServiceResult
import app.ui.listener.EmptyState
import app.ui.listener.LoadingState
import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.data.network.model.customer.PatchCustomerConsentsRequest
import hu.jalbenex.core.util.analytics.event.ConsentChangedEvent

suspend fun CheckYourBadgesViewModel.ConsentSaver(){
    // EmptyState shows the fragment's loading overlay during the request. LoadingState then hides
    // it on success and failure alike.
    setState(EmptyState)
    val result = checkYourBadgesPresenter.customerInteractor.patchCustomerConsents(PatchCustomerConsentsRequest(listOf(ConsentType.PERSONAL_OFFERS_CONSENT.toConsent(true))))
    setState(LoadingState)
    // Only a Success result is logged to analytics. Any other result emits the error toast event
    // without retrying.
    if(result is ServiceResult.Success)
    {
        val event = ConsentChangedEvent.create(ConsentChangedEvent.Location.badges_onboarding, persistentDataSource.customer,true,null)
        analyticsManager.logEvent(event)
        emitEvent(CheckYourBadgesViewModel.ConsentUpdatedEvent)
    } else {
        emitEvent(CheckYourBadgesViewModel.ErrorToastEvent)
    }
}

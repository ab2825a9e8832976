/*
 * Saves consent changes through CustomerInteractorHolder in a viewModelScope coroutine and reports
 * the outcome to the view as states and events. On success it also logs a ConsentChangedEvent.
 * That event combines the submitted values with the stored customer's values.
 */
package hu.jalbenex.core.ui.profile.consents

import app.analytics2.HitBoxTracker
import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.viewModelScope
import consents.ConsentsLoadingState
import app.consents.ConsentsNoArgsAction
import consents.ConsentsViewState
import app.consents.CustomerInteractorHolder
import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.util.analytics.event.ConsentChangedEvent
import kotlinx.coroutines.launch
import mvi.BaseViewModel
import mvi.UiEvent
import app.remote.ServiceResult
import app.data.AppPreferences

/**
 * The lint warning is suppressed because the view model keeps a Context field.
 */
@SuppressLint("StaticFieldLeak")
class ConsentsViewModel(
    private val consentsPresenter: CustomerInteractorHolder,
    val persistentDataSource: AppPreferences,
    val context: Context,
    val analyticsManager: HitBoxTracker
) : BaseViewModel<ConsentsViewState>(ConsentsNoArgsAction) {

    fun saveConsents(consents: Map<ConsentType, Boolean>, location: ConsentChangedEvent.Location) {
        viewModelScope.launch {
            setState(ConsentsLoadingState)
            // Each map entry becomes one consent through toConsent(value), and all of them go out
            // in a single patch call.
            val result = consentsPresenter.patchConsents(consents.map { it.key.toConsent(it.value) })
            // The state returns to ConsentsNoArgsAction before branching, so it leaves the loading
            // state on both success and failure.
            setState(ConsentsNoArgsAction)
            when (result) {
                is ServiceResult.Success -> {

                    val customer = persistentDataSource.customer

                    // Consents missing from the map fall back to the stored customer, then to
                    // false. For example, the map {GENERAL_OFFERS_CONSENT: true} with a stored
                    // customer whose personalized consent is true and partner consent is false
                    // gives (true, true, false).
                    val event = ConsentChangedEvent(
                        consents[ConsentType.GENERAL_OFFERS_CONSENT]
                            ?: customer?.isGeneralOffersConsentAccepted
                            ?: false,
                        consents[ConsentType.PERSONAL_OFFERS_CONSENT]
                            ?: customer?.isPersonalizedOffersConsentAccepted
                            ?: false,
                        consents[ConsentType.PARTNER_OFFERS_CONSENT]
                            ?: customer?.isTelleTixConsentAccepted
                            ?: false,
                        location
                    )

                    analyticsManager.logEvent(event)

                    emitEvent(ConsentsSaved)
                }

                else -> {
                    // Any result other than ServiceResult.Success ends here, with no analytics
                    // event logged.
                    emitEvent(SaveFailed)
                }
            }
        }
    }

    object ConsentsSaved : UiEvent
    object SaveFailed : UiEvent
}

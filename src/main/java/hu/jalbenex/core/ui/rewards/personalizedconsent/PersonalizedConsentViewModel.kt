/*
 * Holds the dependencies and the two one-shot events for the personalized offers consent screen;
 * state starts as Idle, and the save logic is the savePersonalOffersConsent extension.
 */
package hu.jalbenex.core.ui.rewards.personalizedconsent

import app.analytics2.HitBoxTracker
import consent.PersonalizedConsentPresenter
import consent.PersonalizedConsentViewState
import mvi.BaseViewModel
import mvi.UiEvent
import app.data.AppPreferences

class PersonalizedConsentViewModel(
    val personalizedConsentPresenter: PersonalizedConsentPresenter,
    val analyticsManager: HitBoxTracker,
    val persistentDataSource: AppPreferences
) : BaseViewModel<PersonalizedConsentViewState>(PersonalizedConsentViewState.Idle) {

    /**
     * Both objects are emitted by the save routine and handled in the fragment's handleEvent.
     */
    object ConsentAcceptedEvent : UiEvent
    object ConsentFailedEvent : UiEvent
}

package subscriptions

import app.analytics2.HitBoxTracker
import app.remote.LoyaltyInteractor
import mvi.BaseViewModel
import mvi.UiEvent

/** Loads the subscriptions the customer has, for the "my subscriptions" screen. */
class SubscriptionsViewModel(val loyaltyInteractor: LoyaltyInteractor, val offerListeners: HitBoxTracker) :
    BaseViewModel<SubscriptionsViewState>(SubscriptionsIdle) {

    /** The subscriptions could not be loaded. */
    object LoadFailed : UiEvent
}

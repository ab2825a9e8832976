package app.subscription

import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.domain.model.pap.paymentandbilling.StoredCard
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import mvi.BaseViewModel
import mvi.UiEvent

class EditSubscriptionViewModel(
    val presenter: EditSubscriptionPresenter
) : BaseViewModel<EditSubscriptionUiState>(initialState = InitialState) {

    lateinit var subscription: SubscriptionItem
    var billingAddresses: List<BillingAddressData>? = null
    var storedCards: List<StoredCard>? = null

    /** Takes the subscription the screen was opened with; once one is set (or updated by a change) it stays. */
    fun setInitialSubscription(initialSubscription: SubscriptionItem) {
        if (!::subscription.isInitialized) subscription = initialSubscription
    }

    data object LoadError : UiEvent
    data object CancellationSuccessful : UiEvent
    data object UpdatedSubscription : UiEvent
}

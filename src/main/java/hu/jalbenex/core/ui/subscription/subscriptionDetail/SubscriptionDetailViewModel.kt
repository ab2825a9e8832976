package hu.jalbenex.core.ui.subscription.subscriptionDetail

import app.analytics2.HitBoxTracker
import android.annotation.SuppressLint
import android.content.Context
import app.subscription.clicks.SubscriptionDependencies
import app.subscription.clicks.SubscriptionDetailIdle
import app.subscription.clicks.SubscriptionDetailNavigation
import androidx.lifecycle.MutableLiveData
import app.data.AppPreferences
import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import mvi.BaseViewModel
import mvi.UiEvent

@SuppressLint("StaticFieldLeak")
class SubscriptionDetailViewModel(
    internal val persistentDataSource: AppPreferences,
    internal val analyticsManager: HitBoxTracker,
    internal val presenter: SubscriptionDependencies,
    internal val context: Context
) : BaseViewModel<SubscriptionDetailNavigation>(SubscriptionDetailIdle) {

    object Loading : UiEvent
    object Done : UiEvent
    data class BillingAddressDataReady(val billingAddressList: List<BillingAddressData>) : UiEvent

    lateinit var subscription: SubscriptionItem

    /** The subscription as the screen was opened with, before any change made on it. */
    var initialSubscription: SubscriptionItem? = null

    /** The loyalty member data as stored when the screen opened: tells whether the customer already has an active subscription. */
    val loyaltyResponse = MutableLiveData<LoyaltyMemberResponse?>(persistentDataSource.loyaltyData)
}

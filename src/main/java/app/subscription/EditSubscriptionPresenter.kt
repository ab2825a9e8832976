/*
 * Finds a subscription by id inside a loyalty member response and holds the services that the
 * subscription actions receive through this presenter.
 */
package app.subscription

import android.content.Context
import app.data.AppPreferences
import app.di.LanguageManager
import app.remote.PaymentInteractor
import app.remote.SubscriptionInteractor
import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.util.PaymentHelper

class EditSubscriptionPresenter(
    val paymentInteractor: PaymentInteractor,
    val subscriptionInteractor: SubscriptionInteractor,
    val context: Context,
    val paymentHelper: PaymentHelper,
    val languageManager: LanguageManager,
    val persistentDataSource: AppPreferences
) {
    /**
     * Returns null when the member has no subscription list or no entry's id matches; with
     * duplicate ids the first match wins.
     */
    fun findSubscription(data: LoyaltyMemberResponse, instanceId: String): SubscriptionItem? {
        return data.subscriptions?.find { it.id == instanceId }
    }
}

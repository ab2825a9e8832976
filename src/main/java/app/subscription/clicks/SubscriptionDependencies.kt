/*
 * Holds the payment and subscription interactors that the coroutine classes here call.
 */
package app.subscription.clicks

import app.remote.PaymentInteractor
import app.remote.SubscriptionInteractor

class SubscriptionDependencies(
        val paymentInteractor: PaymentInteractor,
        val subscriptionInteractor: SubscriptionInteractor
)

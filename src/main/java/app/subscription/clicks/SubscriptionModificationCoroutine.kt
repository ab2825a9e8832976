package app.subscription.clicks

import hu.jalbenex.core.data.network.model.subscription.SubscriptionModificationRequest

class SubscriptionModificationCoroutine(
    private val dependencies: SubscriptionDependencies,
    private val definitionId: String,
    private val instanceId: String
) {
    // the request is filled with the definition and instance IDs given to this coroutine
    suspend operator fun invoke() =
        dependencies.subscriptionInteractor.renewSubscription(
            SubscriptionModificationRequest(definitionId, instanceId)
        )
            .map(SubscriptionMatcher(definitionId, 0))
}

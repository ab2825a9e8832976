package hu.jalbenex.core.data.network.model.subscription

import json.JsonModel

@JsonModel(generateAdapter = true)
data class SubscriptionModificationRequest(
    val subscriptionDefinitionId: String,
    val subscriptionInstanceId: String
)

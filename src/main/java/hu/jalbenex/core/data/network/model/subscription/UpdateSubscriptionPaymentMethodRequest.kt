package hu.jalbenex.core.data.network.model.subscription

import json.JsonModel
import org.json.JSONObject

@JsonModel(generateAdapter = true)
data class UpdateSubscriptionPaymentMethodRequest(
    val subscriptionDefinitionId: String,
    val subscriptionInstanceId: String,
    val paymentMethod: JSONObject
)

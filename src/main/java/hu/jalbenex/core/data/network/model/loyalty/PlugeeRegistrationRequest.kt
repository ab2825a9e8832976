package hu.jalbenex.core.data.network.model.loyalty

import json.JsonClass

@JsonClass(generateAdapter = true)
class PlugeeRegistrationRequest(
    val plugeeAccountId: String,
)

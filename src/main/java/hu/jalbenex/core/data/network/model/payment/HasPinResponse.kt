package hu.jalbenex.core.data.network.model.payment

import json.JsonClass

@JsonClass(generateAdapter = true)
data class HasPinResponse(
    val hasPin: Boolean,
    val isBlocked: Boolean
)

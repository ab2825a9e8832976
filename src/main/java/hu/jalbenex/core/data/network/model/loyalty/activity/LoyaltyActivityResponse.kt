package hu.jalbenex.core.data.network.model.loyalty.activity

import json.JsonClass

@JsonClass(generateAdapter = true)
class LoyaltyActivityResponse(
    val activityDetails: List<LoyaltyActivityDetailsResponse>,
)

package hu.jalbenex.core.data.network.model.customer.loyaltycard

import xc.g_2

@g_2(generateAdapter = true)
class LoyaltyCardRequest(
        val loyaltyCard: String
)

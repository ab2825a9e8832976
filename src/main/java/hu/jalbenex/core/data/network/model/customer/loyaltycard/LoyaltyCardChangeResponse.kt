package hu.jalbenex.core.data.network.model.customer.loyaltycard

import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import xc.g_2

@g_2(generateAdapter = true)
class LoyaltyCardChangeResponse(val cardStatus: LoyaltyCardStatus, val customer: CustomerResponse)

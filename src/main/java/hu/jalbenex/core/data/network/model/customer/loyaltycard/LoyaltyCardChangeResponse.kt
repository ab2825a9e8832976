/*
 * Response model that pairs a loyalty card status with the customer data.
 * LoyaltyCardChangeResponseJsonAdapter decodes it.
 */
package hu.jalbenex.core.data.network.model.customer.loyaltycard

import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoyaltyCardChangeResponse(val cardStatus: LoyaltyCardStatus, val customer: CustomerResponse)

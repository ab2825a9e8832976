/*
 * Request body that carries one required loyaltyCard string. LoyaltyCardRequestJsonAdapter
 * serialises it.
 */
package hu.jalbenex.core.data.network.model.customer.loyaltycard

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoyaltyCardRequest(
        val loyaltyCard: String
)

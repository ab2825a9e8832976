/*
 * Models a payment request body: a raw JSON payment object plus optional billing address, pump,
 * site and station identifiers.
 */
package hu.jalbenex.core.data.network.model.payment

import org.json.JSONObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentsRequest(
    val payment: JSONObject,
    val billingAddressId: String? = null,
    val pumpNumber: Int? = null,
    val siteId: String? = null,
    val stationId: String? = null,
)

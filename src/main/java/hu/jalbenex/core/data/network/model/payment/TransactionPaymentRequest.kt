/*
 * Payment request: a raw JSONObject payment plus optional billingAddressId and pspReference.
 */
package hu.jalbenex.core.data.network.model.payment

import org.json.JSONObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionPaymentRequest(
    val payment: JSONObject,
    val billingAddressId: String?,
    val pspReference: String?
)

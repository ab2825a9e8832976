/*
 * Models a payment response whose fields are all nullable, so Moshi's generated adapter accepts
 * any of them as missing or null.
 */
package hu.jalbenex.core.data.network.model.payment

import org.json.JSONObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentsResponse(
  val payment: JSONObject?,
  val transactionId: String?,
  val pspReference: String?,
  val approvalPspReference: String?,
  val authorizedPspReference: String?,
  val authorizedAmount: Int?,
  val currency: String?,
  val allowed: Boolean?,
  val isBlocked: Boolean?,
)

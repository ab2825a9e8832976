/*
 * Holds a fraud level and a time gate, both optional in JSON.
 */
package hu.jalbenex.core.data.network.model.customer

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CustomerFraudLevel(
    val level: FraudLevel?,
    val timeGate: Int?)

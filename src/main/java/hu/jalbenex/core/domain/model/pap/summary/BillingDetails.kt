/*
 * Carries only a billing address id, with a Moshi-generated JSON adapter and Java serialization.
 */
package hu.jalbenex.core.domain.model.pap.summary

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BillingDetails(
    val billingAddressId: String
) : Serializable
